/*
 * Replaces Retrofit's HTTP client with one that has the app's timeouts and the auth header
 * interceptor, wrapped by RetrofitUrlManager so base URLs can be switched at runtime.
 */
package com.quataro.youdaqishi.app.http;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;
import com.quataro.youdaqishi.app.http.interceptor.AuthTokenInterceptor;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitConfig implements ClientModule.RetrofitConfiguration {

  @Override
  public void configRetrofit(Context context, Retrofit.Builder builder) {

    // 10 s to connect, 30 s per read and 60 s per write.
    OkHttpClient.Builder newBuilder = new OkHttpClient.Builder()
        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS)
        .writeTimeout(60000L, TimeUnit.MILLISECONDS);

    newBuilder.addInterceptor(new AuthTokenInterceptor());

    // with() adds the URL-switching interceptor to the same builder, so one build() yields a
    // client with both interceptors.
    builder.client(RetrofitUrlManager.getInstance().with(newBuilder).build());
  }
}
