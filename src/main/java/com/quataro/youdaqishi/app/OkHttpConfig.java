package com.quataro.youdaqishi.app;

import android.content.Context;

import com.jess.arms.a.b.g_2;
import com.quataro.youdaqishi.app.http.interceptor.AuthTokenInterceptor;

import okhttp3.OkHttpClient;

/**
 * Configures the framework's own OkHttpClient like the Retrofit client: each request carries the
 * stored token.
 */
class OkHttpConfig implements g_2.a_2 {

    final GlobalConfiguration configuration;

    OkHttpConfig(GlobalConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void a(Context context, OkHttpClient.Builder builder) {
        builder.addInterceptor(new AuthTokenInterceptor());
    }
}
