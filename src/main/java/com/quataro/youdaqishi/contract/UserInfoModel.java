/*
 * Declares the user info data source. User info comes asynchronously as an Observable, while
 * getMenuItems returns a plain list of multi-item entities directly.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface UserInfoModel extends IModel {

    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    List<com.chad.library.adapter.base.entity.MultiItemEntity> getMenuItems();
}
