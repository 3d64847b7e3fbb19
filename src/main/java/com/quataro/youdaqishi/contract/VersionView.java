/*
 * Declares the single callback that receives a version lookup result as a BaseResponse carrying a
 * VersionBean.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.VersionBean;

public interface VersionView extends IView {

    void showVersion(BaseResponse<VersionBean> baseResponse);
}
