// Stand-in for RxErrorHandler (not served): RxErrorHandler, which hands every stream error to the
// app's ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class RxErrorHandler {

    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public RxErrorHandler(Context context, ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    /**
     * Passes the error to the listener; without one it is only printed.
     */
    public void handleError(Throwable throwable) {
        if (mResponseErrorListener == null) {
            throwable.printStackTrace();
            return;
        }
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }
}
