/*
 * Turns a Throwable from an Rx request into one toast: unknown host, timeout, HTTP status and
 * parse failures each map to a fixed message, and anything else gets a generic one.
 */
package com.quataro.youdaqishi.app.http;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.quataro.youdaqishi.app.utils.DialogUtils;
import com.quataro.youdaqishi.app.utils.ToastUtils;

import timber.log.Timber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorMessageListener implements ResponseErrorListener {

  @Override
  public void handleResponseError(Context context, Throwable t) {

    // Logged under its own tag first, so the original message is kept although the toast shows
    // only the mapped text.
    Timber.tag("Catch-Error").d(t.getMessage());
    String errorMsg = "";
    if (t instanceof UnknownHostException) {
      errorMsg = "网络不可用";
    } else if (t instanceof SocketTimeoutException) {
      errorMsg = "请求网络超时";
      // Only the timeout branch closes the loading dialog; the other branches leave it as it is.
      DialogUtils.dismissLoading();
    } else if (t instanceof HttpException) {
      errorMsg = getHttpErrorMessage((HttpException) t);
    } else if (t instanceof JsonParseException
        || t instanceof ParseException
        || t instanceof JSONException
        || t instanceof JsonIOException) {
      errorMsg = "数据解析错误";
    } else {
      errorMsg = "网络异常，请稍后再试";
    }

    ToastUtils.showToast(errorMsg);

  }

  private String getHttpErrorMessage(HttpException exception) {
    String errorMsg = "";
    // Listed codes get fixed text; any other, e.g. 502, falls to default and shows the exception's
    // own message, which carries the response's reason phrase.
    switch (exception.code()) {
      case 401:
        errorMsg = "请求被拒绝";
        break;
      case 403:
        errorMsg = "请求被服务器拒绝";
        break;
      case 404:
        errorMsg = "没有找到页面";
        break;
      case 405:
        errorMsg = "错误的请求";
        break;
      case 409:
        errorMsg = "账号在别处登录";
        break;
      case 307:
        errorMsg = "请求被重定向到其他页面";
        break;
      case 500:
        errorMsg = "服务器发生错误";
        break;
      case 429:
        errorMsg = "请求超限";
        break;
      default:
        errorMsg = exception.message();
    }
    return errorMsg;
  }

}
