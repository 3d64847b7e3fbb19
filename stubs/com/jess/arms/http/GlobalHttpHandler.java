// Stand-in for MVPArms (not served): GlobalHttpHandler, which sees every request and response of
// the framework's client.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    /**
     * Sees each response with its body text first.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * May replace each request before it is sent.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
