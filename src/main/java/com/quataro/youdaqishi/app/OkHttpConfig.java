/*
 * Plugs into the framework's ClientModule so that the OkHttpClient it builds gets an
 * AuthTokenInterceptor before the client is created.
 */
package com.quataro.youdaqishi.app;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;
import com.quataro.youdaqishi.app.http.interceptor.AuthTokenInterceptor;

import okhttp3.OkHttpClient;

/**
 * Configures the framework's own OkHttpClient like the Retrofit client: each request carries the
 * stored token.
 */
class OkHttpConfig implements ClientModule.OkhttpConfiguration {

    final GlobalConfiguration configuration;

    OkHttpConfig(GlobalConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
        // addInterceptor makes this an application interceptor, so it runs once per call, ahead of
        // retries and redirects, for every request this client sends.
        builder.addInterceptor(new AuthTokenInterceptor());
    }
}
