/*
 * Loads the order list and user info, and keeps each in-progress order's route distance fresh.
 * filterOrders starts a ten-second timer for each qualifying order, tied to the given view's
 * lifecycle. On each tick while the fragment is visible, requestDistance picks the order's first
 * or second address by status, and calculateRouteDistance asks AMap's DistanceSearch for the
 * driving distance between that address and the app's stored location. The result is written back
 * into the same OrderItemBean asynchronously.
 */
package com.quataro.youdaqishi.mvp.model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DistanceSearch.DistanceQuery;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.api.service.OrderService;
import com.quataro.youdaqishi.app.data.api.service.UserService;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.contract.OrderListModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainFragmentModel extends BaseModel implements OrderListModel {
    com.google.gson.Gson gson;
    Application application;

    public MainFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseResponse<OrderBean>> getOrders(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class)
                .orderList(map);
    }
    @Override
    public Observable<BaseResponse<UserInfoBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserInfo();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    /**
     * Returns the list it was given; distances arrive later on the beans themselves. An order
     * qualifies only if it is non-null and has at least two to_address entries. Statuses 1 and 2
     * measure to the first address, 3 and 4 to the second, and any other status starts no timer.
     * Each call starts new timers for every qualifying order, which run until the lifecycle
     * binding ends, so calling it again for the same list adds timers rather than replacing them.
     */
    @SuppressLint("CheckResult")
    @Override
    public List<OrderItemBean> filterOrders(List<OrderItemBean> bodyBeans, com.jess.arms.mvp.IView lifecycleProvider, BaseSupportFragment mFragment) {
        for (int i = 0; i < bodyBeans.size(); i++) {
            final OrderItemBean bean = bodyBeans.get(i);
                if (bean!=null&&bean.getTo_address()!=null&&bean.getTo_address().size()>=2) {
                    switch (bean.getTransporter_status().getStatus()) {
                        // interval(0, 10000) fires at once and then every ten seconds on RxJava's
                        // computation scheduler. observeOn moves each tick to the main thread
                        // before isSupportVisible and requestDistance run.
                        case 1:
                        case 2:
                            // 每10秒刷新一次距离，随生命周期结束
                            Observable.interval(0,10000, TimeUnit.MILLISECONDS)
                                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(lifecycleProvider))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        // A hidden fragment skips the tick but keeps the timer
                                        // running.
                                        if (mFragment.isSupportVisible())
                                            requestDistance(bean,0,mFragment.getContext());//产生距离
                                    });
                            break;
                        case 3:
                        case 4:
                            Observable.interval(0,10000, TimeUnit.MILLISECONDS)
                                    .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(lifecycleProvider))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        if (mFragment.isSupportVisible())
                                            requestDistance(bean,1,mFragment.getContext());//产生距离
                                    });
                            break;
                        default:
                            break;
                    }
                }
            }
        return bodyBeans;
    }
    //按类型选取订单地址，计算它到当前位置的路线长度
    private void requestDistance(@NonNull final OrderItemBean bean, int type, Context context){
        // Without a stored location nothing is queried, and the bean keeps its previous distances.
        // Both address points are parsed before type is checked, so an unparsable lat or lng in
        // either address makes Double.valueOf throw NumberFormatException, even when only the
        // other address is used.
        if (YoudaApplication.getLocation()==null) return;
        LatLonPoint startPoint = new LatLonPoint(YoudaApplication.getLocation().getLatitude(),YoudaApplication.getLocation().getLongitude());
        LatLonPoint from1Point = new LatLonPoint(Double.valueOf(bean.getTo_address().get(0).getLat()), Double.valueOf(bean.getTo_address().get(0).getLng()));//from1
        LatLonPoint from2Point = new LatLonPoint(Double.valueOf(bean.getTo_address().get(1).getLat()), Double.valueOf(bean.getTo_address().get(1).getLng()));//from2
        List<LatLonPoint> points = new ArrayList<>();
        // Type 0 sends only the first address and type 1 only the second, each as a one-element
        // origin list. Any other type sends no query.
        switch (type){
            case 0:
                points.add(from1Point);
                //计算第一个地址到当前位置的路线长度
                calculateRouteDistance(bean,points,startPoint,context);
                break;
            case 1:
                points.add(from2Point);
                //计算第二个地址到当前位置的路线长度
                calculateRouteDistance(bean,points,startPoint,context);
                break;
        }
    }
    /**
     * The origins are the order address points and the destination is the stored location, so the
     * distance runs from address to rider. Each call creates a new DistanceSearch with its own
     * listener and returns before the result arrives.
     */
    private void calculateRouteDistance(@NonNull final OrderItemBean bean, List<LatLonPoint> points, LatLonPoint startPoint, Context context){
        DistanceQuery distanceQuery = new DistanceQuery();// 初始化distanceQuery对象
        //设置起点
        distanceQuery.setOrigins(points);
        // 设置终点
        distanceQuery.setDestination(startPoint);
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);// 驾车算法
        DistanceSearch search = new DistanceSearch(context);
        search.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int rCode) {//路线查询完毕
                // Any result code other than success leaves the bean's distances as they were. For
                // example, a single origin 1532.5 m away gives sum 1532.5, and the bean's
                // distances become [1532.5].
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // 汇总各段距离，以公里显示
                    List<DistanceItem> distanceResults = distanceResult.getDistanceResults();
                    // The sum is in meters and is stored as the bean's distance, which the list
                    // shows in 米 or 公里. An empty result list gives 0.
                    float sum = 0;
                    for (DistanceItem d:distanceResults){
                        sum+=d.getDistance();
                    }
                    // singletonList is immutable, so code that later tries to add to this list
                    // throws UnsupportedOperationException.
                    bean.setDistances(java.util.Collections.singletonList(sum));
                }
            }
        });
        search.calculateRouteDistanceAsyn(distanceQuery);// 异步计算路线距离
    }
}
