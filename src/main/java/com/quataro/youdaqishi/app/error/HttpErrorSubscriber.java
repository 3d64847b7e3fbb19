/*
 * Rx subscriber base that turns an HTTP error response whose body parses as a BaseResponse into an
 * onNext value, so subclasses read the server's error payload like any result; other failures go
 * to the RxErrorHandler through the base onError.
 */
package com.quataro.youdaqishi.app.error;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;

import timber.log.Timber;

import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public abstract class HttpErrorSubscriber<T> extends ErrorHandleSubscriber<T> {

  public HttpErrorSubscriber(RxErrorHandler rxErrorHandler) {
    super(rxErrorHandler);
  }

  @Override
  public void onError(Throwable t) {
    if (t instanceof HttpException) {
      HttpException exception = (HttpException) t;
      try {
        ResponseBody errorBody = exception.response().errorBody();
        if (errorBody != null) {
          String body = errorBody.string();
          Timber.d(this.getClass().getSimpleName(), body);
          // The parsed body is cast to T and delivered, and the return skips super.onError, so no
          // error handler or toast runs for it.
          BaseResponse bodyResponse = new Gson().fromJson(body, BaseResponse.class);
          //noinspection unchecked
          onNext((T) bodyResponse);
          return;
        }
      } catch (IOException | JsonParseException e) {
        e.printStackTrace();
      }
    }
    // Reached for non-HTTP errors, a missing body, a failed read, or a body that isn't JSON.
    super.onError(t);
  }

}
