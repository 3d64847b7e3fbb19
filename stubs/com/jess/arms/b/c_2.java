// Stand-in for MVPArms (not served): GlobalHttpHandler, as the code names it.
package com.jess.arms.b;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface c_2 {

    /**
     * onHttpResultResponse: sees each response with its body text first.
     */
    Response a(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * onHttpRequestBefore: may replace each request before it is sent.
     */
    Request a(Interceptor.Chain chain, Request request);
}
