/*
 * Interprets BaseResponse codes for callers: 10000 means success, 20001 means the login has
 * expired, and showErrorToast picks the text to show for each code. logout clears the stored user
 * and preferences, then routes to the login page through NavigationFallbackCallback. That callback
 * casts the given context to an Activity and finishes it once the login page opens.
 */
package com.quataro.youdaqishi.app.utils.response;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.app.utils.ToastUtils;

/**
 * 服务器响应回调错误处理
 */
public class ResponseUtils {

    /**
     * 请求是否成功
     *
     * @param response 请求的回调
     * @return 是否成功
     */
    public static boolean isSuccess(BaseResponse response) {
        // A null response counts as failure rather than throwing; isLoginExpired likewise returns
        // false for null.
        if (response == null) {
            return false;
        }

        return isSuccessCode(response.getCode());
    }


    /**
     * 登录过期或未登录
     */
    public static boolean isLoginExpired(BaseResponse response) {
        return response != null && response.getCode() == 20001;
    }


    /**
     * 请求成功码
     */
    private static boolean isSuccessCode(int code) {
        return code == 10000;
    }


    /**
     * 按响应码提示信息，服务器信息为空时用传入的信息，再用默认信息
     */
    public static void showErrorToast(BaseResponse response, boolean isShowErrorToast, String msg) {
        //默认
        String apiMsg = "";
        // Server text is chosen first: a non-empty error field wins over the msg field, except
        // that the invalid-parameter error text is swapped for the msg field. When
        // isShowErrorToast is false both are blanked and no toast is shown.
        String errorMsg = "";
        // A null response skips this whole block, so no toast appears at all in that case.
        if (response != null) {

            apiMsg = response.getMsg();
            errorMsg = response.getError();

            if ("参数无效".equals(errorMsg)) {
                errorMsg = apiMsg;
            }

            if (isShowErrorToast) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    apiMsg = errorMsg;
                } else if (TextUtils.isEmpty(apiMsg)) {
                    apiMsg = "";
                }
            } else {
                apiMsg = "";
            }

            switch (response.getCode()) {
                // On success the caller's msg overrides the server text, the reverse of every
                // other code, and the fallback is a generic success text.
                case 10000:
                    if (isShowErrorToast) {
                        if (!TextUtils.isEmpty(msg)) {
                            apiMsg = msg;
                        } else if (TextUtils.isEmpty(apiMsg)) {
                            apiMsg = "请求成功";
                        }
                    }
                    break;
                case 20000:
                    if (isShowErrorToast) {
                        // For failure codes the order is server text, then the caller's msg, then
                        // a fixed default. For example, code 20000 with empty error and msg fields
                        // and a caller msg of "Save failed" shows "Save failed".
                        apiMsg = TextUtils.isEmpty(apiMsg) ? (TextUtils.isEmpty(msg) ? "操作失败，请稍后再试" : msg) : apiMsg;
                    }
                    break;
                case 20001:
                    if (isShowErrorToast) {
                        apiMsg = TextUtils.isEmpty(apiMsg) ? (TextUtils.isEmpty(msg) ? "登录失效，请重新登录" : msg) : apiMsg;
                    }
                    break;
                case 40001:
                case 40002:
                case 40003:
                    if (isShowErrorToast) {
                        apiMsg = !TextUtils.isEmpty(apiMsg) ? apiMsg : (TextUtils.isEmpty(msg) ? "网络开小差，请稍后再试" : msg);
                    }
                    break;
                case 50001:
                case 50004:
                    if (isShowErrorToast) {
                        apiMsg = !TextUtils.isEmpty(apiMsg) ? apiMsg : (TextUtils.isEmpty(msg) ? "网络开小差，请稍后再试" : msg);
                    }
                    break;

                case 50002:
                    if (isShowErrorToast) {
                        apiMsg = !TextUtils.isEmpty(apiMsg) ? apiMsg : (TextUtils.isEmpty(msg) ? "尝试次数过多，您的账号已被锁定，请稍后再试" : msg);
                    }
                    break;
                case 50003:
                    if (isShowErrorToast) {
                        apiMsg = !TextUtils.isEmpty(apiMsg) ? apiMsg : (TextUtils.isEmpty(msg) ? "网络开小差，请稍后再试" : msg);
                    }
                    break;
                default:
                    if (isShowErrorToast) {
                        apiMsg = !TextUtils.isEmpty(apiMsg) ? apiMsg : (TextUtils.isEmpty(msg) ? "网络开小差，请稍后再试" : msg);
                    }
                    break;
            }

            if (!TextUtils.isEmpty(apiMsg) && isShowErrorToast) {
                ToastUtils.showToast(apiMsg);
            }
        }


    }


    /**
     * 退出登录
     */
    public static void logout(boolean isShowErrorToast, Context context) {

        if (isShowErrorToast) {
            ToastUtils.showToast("登录失效，请重新登录");
        }

        //清除登录信息
        YoudaApplication.setUserInfo(null);
        SpHelper.getInstance().clear();
        ARouter.getInstance().build("/app/squrabloginarouter/login").navigation(context, new NavigationFallbackCallback(context));
    }


}
