// Stand-in for MVPArms (not served): ClientModule; it makes the framework's OkHttpClient and the
// Retrofit every service comes from.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {

    /**
     * OkhttpConfiguration: adjusts the framework's OkHttpClient.Builder.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /**
     * RetrofitConfiguration: adjusts the Retrofit.Builder last, after client, converter and call
     * adapter are set.
     */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /**
     * RxCacheConfiguration: adjusts the cache builder and returns the cache it makes (or null for
     * the default one). Only cache-backed services would use it; the app asks for none.
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    static OkHttpClient client(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new RequestInterceptor(config.globalHttpHandler));
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    static Retrofit retrofit(Application application, GlobalConfigModule config, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client(application, config))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, builder);
        }
        return builder.build();
    }
}
