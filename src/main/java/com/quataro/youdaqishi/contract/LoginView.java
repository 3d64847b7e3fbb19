/*
 * Declares the login screen's callbacks: a general result with no typed payload, and a token
 * result that carries a TokenBean.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.TokenBean;

public interface LoginView extends IView {

    void showResult(BaseResponse baseResponse);

    void showToken(BaseResponse<TokenBean> baseResponse);
}
