/*
 * Declares the user info screen's callbacks. User info arrives with an error code, a presenter
 * hands the view a MultiAnomalyAdapter, and the view supplies a
 * MultiAnomalyAdapter.InvalidPermissionsListener.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IView;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.mvp.ui.multiadapter.MultiAnomalyAdapter;

public interface UserInfoView extends IView {

    void showUserInfo(BaseResponse<UserInfoBean> userInfoBaseResponse, int errorCode);

    void setAdapter(MultiAnomalyAdapter menuAdapter);

    MultiAnomalyAdapter.InvalidPermissionsListener getAnomalyItem();
}
