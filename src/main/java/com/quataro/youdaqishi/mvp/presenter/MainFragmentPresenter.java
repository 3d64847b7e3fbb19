/*
 * Loads user info and paged order lists for an order-list fragment. Each request retries on
 * failure, runs on an io thread, and shows the view's loading indicator while subscribed. It then
 * post-processes the response in a map step and delivers it on the main thread to a subscriber
 * bound to the view's lifecycle. The user-info step stores the data in YoudaApplication and may
 * switch the view's order type. The order step filters the list through the model. errorHandler is
 * assigned after construction by MainFragmentPresenterFactory.
 */
package com.quataro.youdaqishi.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.OrderListModel;
import com.quataro.youdaqishi.contract.OrderListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainFragmentPresenter extends BasePresenter<OrderListModel, OrderListView>{
    RxErrorHandler errorHandler;

    public MainFragmentPresenter(OrderListModel model, OrderListView rootView){
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    public void fetchUserInfo(){
        // RetryWithDelay(2, 2) resubscribes a failed request at most twice, two seconds apart;
        // loading is shown on subscribe and hidden in doFinally whether the stream completes,
        // fails or is disposed.
        mModel.getUserInfo().retryWhen(new RetryWithDelay(2, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .map(response -> {
                    // This map runs on the main thread, so setOrderType may touch the view; the
                    // response passes through unchanged to MainFragmentUserInfoSubscriber.
                    if (ResponseUtils.isSuccess(response)){
                        UserInfoBean data = response.getData();
                        YoudaApplication.setUserInfo(data);
                        // Order type 1 is set only when datum_status equals "1" and is_train is 1;
                        // in every other case the view's order type is left as it was.
                        if (data != null && !TextUtils.isEmpty(data.getDatum_status()) && "1".equals(data.getDatum_status())) {
                            if (data.getIs_train() == 1) {
                                mRootView.setOrderType(1);
                            }
                        }
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new MainFragmentUserInfoSubscriber(this, errorHandler));

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        this.errorHandler = null;
    }

    public void loadOrders(int page, int status){
        Map<String, String> params = new HashMap<>();
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10 and all values are sent as strings, e.g. page=2, status=1 gives
        // status "1", page "2", listRow "10".
        params.put("listRow", String.valueOf(10));

        mModel.getOrders(params).retryWhen(new RetryWithDelay(2, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .observeOn(Schedulers.io())
                .map(baseResponse -> {
                    if (ResponseUtils.isSuccess(baseResponse) && baseResponse.getData() != null && baseResponse.getData().getList() != null && baseResponse.getData().getList().size() > 0){
                        List<OrderItemBean> filterOrders = mModel.filterOrders(baseResponse.getData().getList(), mRootView.getParentView(), mRootView.getHostFragment());
                        baseResponse.getData().setList(filterOrders);
                    }
                    return baseResponse;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new OrderListSubscriber(this, errorHandler, page));
    }
}
