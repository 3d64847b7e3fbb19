/*
 * Declares a version lookup: getVersion takes an int terminal value and returns an Observable of
 * BaseResponse carrying a VersionBean.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.login.VersionBean;

import io.reactivex.Observable;

public interface VersionModel extends IModel {

    Observable<BaseResponse<VersionBean>> getVersion(int terminal);
}
