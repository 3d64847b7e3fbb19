/*
 * Declares a view that receives either a result or an error, each as an untyped BaseResponse.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;

public interface ResultView extends IView {

    void showResult(BaseResponse baseResponse);

    void showError(BaseResponse baseResponse);
}
