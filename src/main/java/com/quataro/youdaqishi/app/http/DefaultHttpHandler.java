/*
 * Global request and response hook that changes nothing: each method returns the object it was
 * given, so requests and responses pass through untouched.
 */
package com.quataro.youdaqishi.app.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHttpHandler implements com.jess.arms.http.GlobalHttpHandler {

    @Override
    public Response onHttpResultResponse(String scheme, Interceptor.Chain chain, Response response) {
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

}
