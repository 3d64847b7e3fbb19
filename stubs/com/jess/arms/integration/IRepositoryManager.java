// Stand-in for MVPArms (not served): the repository manager, as the code names it. It hands out
// Retrofit services, one instance per interface.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

public final class IRepositoryManager {

    private final Callable<Retrofit> mRetrofitFactory;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    /**
     * The Retrofit is made on the first service request.
     */
    public IRepositoryManager(Callable<Retrofit> retrofitFactory) {
        this.mRetrofitFactory = retrofitFactory;
    }

    /**
     * obtainRetrofitService.
     */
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
