/*
 * Loads the list of open cities for the city-list screen. The model call takes no arguments, so
 * the page number reaches only the subscriber. The constructor registers the shared app_url domain
 * and onDestroy clears the error handler.
 */
package com.quataro.youdaqishi.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.contract.CityListView;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SimpleOpenCityPresenter extends BasePresenter<CityListModel, CityListView> {

    /**
     * Handed to each SimpleOpenCitySubscriber and nulled in onDestroy.
     */
    RxErrorHandler errorHandler;

    public SimpleOpenCityPresenter(CityListModel model, CityListView view) {
        super(model, view);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.courier.example/api/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadOpenCityList(int page){
        // page passes through unchanged to SimpleOpenCitySubscriber, which handles the
        // result.
        mModel.getOpenCityList().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new SimpleOpenCitySubscriber(this, errorHandler,
                        page));
    }

}
