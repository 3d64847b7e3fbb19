// Stand-in for MVPArms (not served): GlobalConfigModule and its Builder. Each ConfigModule fills
// the builder; the app delegate builds the AppComponent from it.
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import retrofit2.Retrofit;

public final class GlobalConfigModule {

    /**
     * No base URL is configured by the app: every service call carries a Domain-Name header that
     * RetrofitUrlManager turns into the real host, so this placeholder is never reached.
     */
    static final String DEFAULT_BASE_URL = "https://base-url.invalid/";

    final String baseUrl;
    // Kept as configured but not read: level NONE prints nothing, and the cache settings only
    // serve cache-backed services, which the app never asks for.
    final RequestInterceptor.Level printHttpLogLevel;
    final ClientModule.RetrofitConfiguration retrofitConfiguration;
    final ClientModule.OkhttpConfiguration okhttpConfiguration;
    final ClientModule.RxCacheConfiguration cacheConfiguration;
    final GlobalHttpHandler globalHttpHandler;
    final ResponseErrorListener responseErrorListener;
    final File cacheFile;
    final AppModule.GsonConfiguration gsonConfiguration;

    private GlobalConfigModule(Builder builder) {
        // This stub always uses the fixed base URL, and its Builder offers no baseurl option,
        // unlike MVPArms, whose Builder lets a ConfigModule set the base URL.
        this.baseUrl = DEFAULT_BASE_URL;
        this.printHttpLogLevel = builder.printHttpLogLevel == null
                ? RequestInterceptor.Level.NONE : builder.printHttpLogLevel;
        this.retrofitConfiguration = builder.retrofitConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.cacheConfiguration = builder.cacheConfiguration;
        this.globalHttpHandler = builder.globalHttpHandler;
        this.responseErrorListener = builder.responseErrorListener;
        this.cacheFile = builder.cacheFile;
        this.gsonConfiguration = builder.gsonConfiguration;
    }

    public Gson gson(Application application) {
        return AppModule.gson(application, gsonConfiguration);
    }

    public Retrofit retrofit(Application application, Gson gson) {
        return ClientModule.retrofit(application, this, gson);
    }

    public RxErrorHandler rxErrorHandler(Application application) {
        return new RxErrorHandler(application, responseErrorListener);
    }

    /**
     * Builder: every option returns the builder.
     */
    public static final class Builder {
        private RequestInterceptor.Level printHttpLogLevel;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration cacheConfiguration;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private File cacheFile;
        private AppModule.GsonConfiguration gsonConfiguration;

        public Builder() {
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration cacheConfiguration) {
            this.cacheConfiguration = cacheConfiguration;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler globalHttpHandler) {
            this.globalHttpHandler = globalHttpHandler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
