/*
 * Fetches the list of open cities for CityListModel callers by returning UserService's
 * getOpenCityList Observable from the repository manager. It makes the same request as
 * ApplyRiderModel.getOpenCityList. Gson and the Application are injected after construction and
 * cleared in onDestroy.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.youdaqishi.contract.CityListModel;

import io.reactivex.Observable;

import java.util.List;

public class SimpleOpenCityModel extends BaseModel implements CityListModel {
    com.google.gson.Gson gson;
    Application application;

    public SimpleOpenCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<SimpleOpenCityBean>>> getOpenCityList() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getOpenCityList();
    }

    /**
     * Nulling the fields drops the Application reference once the owning view is done.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
