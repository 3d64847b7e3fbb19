// Stand-in for MVPArms (not served): GlobalHttpHandler, as the code names it.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {

    /**
     * onHttpResultResponse: sees each response with its body text first.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * onHttpRequestBefore: may replace each request before it is sent.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
