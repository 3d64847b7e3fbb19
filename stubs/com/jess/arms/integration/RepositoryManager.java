// Stand-in for MVPArms (not served): RepositoryManager, the IRepositoryManager the app delegate
// makes. It hands out Retrofit services, one instance per interface.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

public final class RepositoryManager implements IRepositoryManager {

    private final Callable<Retrofit> mRetrofitFactory;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    /**
     * The Retrofit is made on the first service request.
     */
    public RepositoryManager(Callable<Retrofit> retrofitFactory) {
        this.mRetrofitFactory = retrofitFactory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T retrofitService = (T) mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = retrofit().create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return retrofitService;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            try {
                mRetrofit = mRetrofitFactory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return mRetrofit;
    }
}
