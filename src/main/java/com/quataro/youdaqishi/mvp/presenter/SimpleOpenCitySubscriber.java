package com.quataro.youdaqishi.mvp.presenter;

import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.youdaqishi.app.error.HttpErrorSubscriber;
import com.quataro.youdaqishi.app.utils.DialogUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The page given at creation goes back unchanged with the city list. The loading dialog closes
 * only after showCityList returns.
 */
class SimpleOpenCitySubscriber extends HttpErrorSubscriber<BaseResponse<List<SimpleOpenCityBean>>> {

    final SimpleOpenCityPresenter presenter;
    final int page;

    SimpleOpenCitySubscriber(SimpleOpenCityPresenter presenter, RxErrorHandler errorHandler, int page) {
        super(errorHandler);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onNext(BaseResponse<List<SimpleOpenCityBean>> response) {
        presenter.mRootView.showCityList(response, page);
        // Not reached when the request fails, since failures go to the base error handler.
        DialogUtils.dismissLoading();
    }
}
