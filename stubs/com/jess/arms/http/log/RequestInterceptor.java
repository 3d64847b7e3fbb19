// Stand-in for MVPArms (not served): RequestInterceptor, the framework client's interceptor. It
// hands each request and response to the GlobalHttpHandler; the only print level used is NONE.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    /**
     * Only NONE exists in this stub, unlike MVPArms, whose Level also has REQUEST, RESPONSE and
     * ALL for printing requests and responses.
     */
    public enum Level {
        /**
         * Prints nothing.
         */
        NONE
    }

    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler == null) {
            return chain.proceed(request);
        }
        Response response = chain.proceed(mHandler.onHttpRequestBefore(chain, request));
        String httpResult = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
        return mHandler.onHttpResultResponse(httpResult, chain, response);
    }
}
