// Stand-in for MVPArms (not served): GlobalConfigModule and its Builder (p.a_2), as the code names
// them. Each ConfigModule fills the builder; the app delegate builds the AppComponent from it.
package com.jess.arms.a.b;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.b.c_2;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import retrofit2.Retrofit;

public final class p {

    /**
     * No base URL is configured by the app: every service call carries a Domain-Name header that
     * RetrofitUrlManager turns into the real host, so this placeholder is never reached.
     */
    static final String DEFAULT_BASE_URL = "https://base-url.invalid/";

    final String baseUrl;
    // Kept as configured but not read: level NONE prints nothing, and the cache settings only
    // serve cache-backed services, which the app never asks for.
    final RequestInterceptor.Level printHttpLogLevel;
    final g_2.b_2 retrofitConfiguration;
    final g_2.a_2 okhttpConfiguration;
    final g_2.c_2 cacheConfiguration;
    final c_2 globalHttpHandler;
    final ResponseErrorListener responseErrorListener;
    final File cacheFile;
    final com.jess.arms.a.b.a_2.a_3 gsonConfiguration;

    private p(a_2 builder) {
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
        return com.jess.arms.a.b.a_2.gson(application, gsonConfiguration);
    }

    public Retrofit retrofit(Application application, Gson gson) {
        return g_2.retrofit(application, this, gson);
    }

    public RxErrorHandler rxErrorHandler(Application application) {
        return new RxErrorHandler(application, responseErrorListener);
    }

    /**
     * Builder: every option is named a(..) and returns the builder.
     */
    public static final class a_2 {
        private RequestInterceptor.Level printHttpLogLevel;
        private g_2.b_2 retrofitConfiguration;
        private g_2.a_2 okhttpConfiguration;
        private g_2.c_2 cacheConfiguration;
        private c_2 globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private File cacheFile;
        private com.jess.arms.a.b.a_2.a_3 gsonConfiguration;

        public a_2() {
        }

        public a_2 a(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public a_2 a(g_2.b_2 retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public a_2 a(g_2.a_2 okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public a_2 a(g_2.c_2 cacheConfiguration) {
            this.cacheConfiguration = cacheConfiguration;
            return this;
        }

        public a_2 a(c_2 globalHttpHandler) {
            this.globalHttpHandler = globalHttpHandler;
            return this;
        }

        public a_2 a(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public a_2 a(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public a_2 a(com.jess.arms.a.b.a_2.a_3 gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public p build() {
            return new p(this);
        }
    }
}
