/*
 * Adds an Authorization header with the stored access token to every request through the client,
 * reading the token on each call so a newly saved token applies to the next request.
 */
package com.quataro.youdaqishi.app.http.interceptor;

import android.annotation.SuppressLint;

import com.quataro.youdaqishi.app.utils.SpHelper;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressLint("TimberArgCount")
public class AuthTokenInterceptor implements Interceptor {

  @SuppressLint({ "StringFormatInTimber", "DefaultLocale" })
  @Override
  public Response intercept(Chain chain) throws IOException {

    String appToken = SpHelper.getInstance().getString("com.quataro.youdaqishi.ACCESS_TOKEN", "");
    // only log whether a token is present, never the token itself
    Timber.d("App-token : %s", appToken == null || appToken.isEmpty() ? "" : "****");
    Request request = chain.request();

    // The header is added even with no token, with an empty value; addHeader appends, so any
    // Authorization header already on the request stays beside it.
    Request newRequest = request.newBuilder()
        .addHeader("Authorization", "".equals(appToken) || appToken == null ? "" : appToken)
        .build();
    return chain.proceed(newRequest);
  }
}
