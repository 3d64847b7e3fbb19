// Stand-in for RxErrorHandler (not served): ResponseErrorListener, the app-wide error callback.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
