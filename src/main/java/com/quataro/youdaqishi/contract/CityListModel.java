/*
 * Declares the data source for a city list screen. Its single call returns an Observable that
 * emits a BaseResponse holding a list of open cities.
 */
package com.quataro.youdaqishi.contract;

import com.jess.arms.mvp.IModel;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;

import io.reactivex.Observable;

import java.util.List;

public interface CityListModel extends IModel {

    /**
     * Same signature as ApplyRiderScreenModel.getOpenCityList.
     */
    Observable<BaseResponse<List<SimpleOpenCityBean>>> getOpenCityList();
}
