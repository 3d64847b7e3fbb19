/*
 * Coordinates the main screen. It asks for the app's runtime permissions as one combined request
 * and starts continuous location once they are granted. Otherwise it shows an alert naming the
 * denied permission groups. It also fetches user info and order detail through the model, handing
 * results to subscriber classes that receive this presenter, and starts an asynchronous
 * driving-distance query for an order. State is one lazily created location client and one stored
 * permission dialog: startLocation must run before controlLocation has any effect, and
 * showNotificationTip closes any earlier dialog before replacing it.
 */
package com.quataro.youdaqishi.mvp.presenter;

import timber.log.Timber;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.RxUtils;
import com.quataro.youdaqishi.contract.MainScreenModel;
import com.quataro.youdaqishi.contract.MainView;
import com.quataro.youdaqishi.mvp.ui.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MainPresenter extends BasePresenter<MainScreenModel, MainView>{

    /**
     * Cleared in onDestroy together with application, appManager and imageLoader; subscribers
     * created afterwards receive null.
     */
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;

    /**
     * Holds the dialog from showNotificationTip so a later call or requestPermissions can dismiss
     * it; the AlertDialog from showPermissionAlert is not kept here.
     */
    private ConfirmDialog permissionDialog;

    /**
     * Created on the first startLocation and reused; while it is null, controlLocation does
     * nothing.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * One listener instance, built with this presenter, receives every fix from locationClient.
     */
    private AMapLocationListener locationListener =
            new LocationListener(this);

    public MainPresenter(MainScreenModel model, MainView rootView){
        super(model, rootView);
        RetrofitUrlManager.getInstance().putDomain("app_url", "https://api.example/api/");
    }

    @Override
    public void onDestroy(){
        // Only references are dropped; locationClient is not touched here, controlLocation with 2
        // or 3 stops or destroys it.
        super.onDestroy();
        this.errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * The positive button goes to OpenAppSettingsClickListener and the negative to ExitAppClickListener.
     * Cancelling with back goes to ExitAppCancelListener. isReset is true only for denials marked "never
     * ask again".
     */
    private void showPermissionAlert(String tip, boolean isReset){
        // The alert is built on the view's context and shown at once without being stored, so
        // dismissPermissionDialog cannot close it.
        new android.support.v7.app.AlertDialog.Builder(mRootView.getContext())
                .setMessage(tip)
                .setPositiveButton(mRootView.getContext()
                                .getResources()
                                .getString(R.string.customer_enter),
                        new OpenAppSettingsClickListener(this))
                .setNegativeButton(mRootView.getContext()
                                .getResources()
                                .getString(R.string.customer_cancel),
                        new ExitAppClickListener(this, isReset))
                .setOnCancelListener(new ExitAppCancelListener(this))
                .show();
    }

    private void dismissPermissionDialog(){
        // Nothing is dismissed while the view's context reports it is finishing.
        if (mRootView.getContext().isFinishing()){
            return;
        }
        if (permissionDialog != null){
            permissionDialog.dismiss();
        }
    }

    /**
     * The client is built only once, on the application context rather than the screen's; later
     * calls only start it again.
     */
    private void startLocation(){
        if (locationClient == null){
            locationClient = new AMapLocationClient(YoudaApplication.getAppContext());
            locationClient.setLocationListener(locationListener);
            locationOption = new AMapLocationClientOption();
            // High-accuracy mode with setOnceLocation(false) gives continuous fixes every 10000
            // ms, that is every 10 seconds.
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(false);
            locationOption.setInterval(10000);
            locationClient.setLocationOption(locationOption);
        }
        // Runs on every call, including repeats after the client already exists.
        locationClient.startLocation();

    }

    /**
     * 获取个人信息
     */
    public void loadUserInfo(int checkStatus){
        // checkStatus reaches showUserInfo through UserInfoSubscriber. The view's hideLoading
        // ends the drawer's refresh indicator when the load ends.
        mModel.getUserInfo().compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new UserInfoSubscriber(this, errorHandler, checkStatus));
    }

    protected void showNotificationTip(String tip, boolean showPermission){
        if (mRootView.getContext().isFinishing()){
            return;
        }
        // Any earlier permission dialog is closed before the field is overwritten, so only the
        // newest one stays referenced.
        dismissPermissionDialog();
        permissionDialog = ConfirmDialog.create(mRootView.getContext(),
                "获取通知权限失败,请检查通知权限是否打开",
                "",
                "前往设置",
                ContextCompat.getColor(mRootView.getContext(), R.color.cyan_normal),
                new OpenNotificationSettingsClickListener(this),
                "取消",
                ContextCompat.getColor(mRootView.getContext(), R.color.black),
                null,
                !showPermission,
                !showPermission,
                false);
        // Finishing is checked again because the dialog is created in between; show is skipped if
        // the screen began closing.
        if (!mRootView.getContext().isFinishing()){
            permissionDialog.show();
        }
    }

    public void loadDrawerMenu(){
        // Synchronous: the model returns the menu directly and it goes straight to the view.
        mRootView.showDrawerMenu(mModel.getDrawerMenu());
    }

    public void requestPermissions(){
        // An open notification dialog is closed before asking, so it does not sit behind the
        // system prompt.
        dismissPermissionDialog();
        String finePermission = "";
        String locationTip = "位置权限";
        String phoneStatePermission = "手机设备信息获取权限";
        String storagePermission = "手机存储权限";
        String cameraPermission = "相机权限";
        RxPermissions rxPermissions = new RxPermissions(mRootView.getContext());
        // requestEachCombined emits one combined result for all ten permissions: granted only when
        // every one is granted, the rationale branch when any denied one may still be asked again,
        // and the last branch when the denial is final.
        rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted){
                        // 用户已经同意该权限
                        startLocation();
                        // Location still starts when the user is not logged in, and the notification
                        // tip is shown with showPermission true.
                        if (mRootView.isLoggedIn() == false){
                            showNotificationTip("", true);
                        }
                        Timber.d("%s is granted.", permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale){
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        String showPermissionTip = finePermission;
                        // Labels come from substring tests on the permission name, so a combined
                        // name listing several permissions collects several labels, joined with
                        // "、" in the fixed order location, phone state, storage, camera.
                        if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                            showPermissionTip = locationTip;
                        }

                        // A name containing WRITE_EXTERNAL_STORAGE adds the phone-state label here
                        // and the storage label in the next check, so both appear.
                        if (permission.name.contains(Manifest.permission.READ_PHONE_STATE) ||
                                permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            if (!TextUtils.isEmpty(showPermissionTip)){
                                showPermissionTip += "、" + phoneStatePermission;
                            } else {
                                showPermissionTip = phoneStatePermission;
                            }
                        }

                        if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            if (!TextUtils.isEmpty(showPermissionTip)){
                                showPermissionTip += "、" + storagePermission;
                            } else {
                                showPermissionTip = storagePermission;
                            }
                        }

                        if (permission.name.contains(Manifest.permission.CAMERA)){
                            if (TextUtils.isEmpty(showPermissionTip)){
                                showPermissionTip = cameraPermission;
                            } else {
                                showPermissionTip += "、" + cameraPermission;
                            }
                        }

                        // Example: a name containing ACCESS_FINE_LOCATION and CAMERA yields "
                        // 请开启位置权限、相机权限，以便您正常使用", shown with isReset false.
                        if (!TextUtils.isEmpty(showPermissionTip)){
                            showPermissionAlert(" 请开启" + showPermissionTip
                                    + "，以便您正常使用", false);
                        } else {
                            // When no listed group matched, the screen carries on as if granted:
                            // location starts and a logged-out user gets the notification dialog.
                            startLocation();
                            if (mRootView.isLoggedIn() == false){
                                showNotificationTip("", true);
                            }
                        }
                        Timber.w("%s is denied. More info should be provided.", permission.name);
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        String showPermissionTip = finePermission;
                        // Same label building as the rationale branch; here the alert is shown
                        // with isReset true.
                        if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                            showPermissionTip = locationTip;
                        }
                        if (permission.name.contains(Manifest.permission.READ_PHONE_STATE) ||
                                permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            if (!TextUtils.isEmpty(showPermissionTip)){
                                showPermissionTip += "、" + phoneStatePermission;
                            } else {
                                showPermissionTip = phoneStatePermission;
                            }
                        }
                        if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            if (!TextUtils.isEmpty(showPermissionTip)){
                                showPermissionTip += "、" + storagePermission;
                            } else {
                                showPermissionTip = storagePermission;
                            }
                        }

                        if (permission.name.contains(Manifest.permission.CAMERA)){
                            if (TextUtils.isEmpty(showPermissionTip)){
                                showPermissionTip = cameraPermission;
                            } else {
                                showPermissionTip += "、" + cameraPermission;
                            }
                        }

                        // Unlike the rationale branch, an empty label shows nothing and location
                        // is not started.
                        if (!TextUtils.isEmpty(showPermissionTip)){
                            showPermissionAlert(" 请开启" + showPermissionTip
                                    + "，以便您正常使用", true);
                        }
                        Timber.d("%s is denied.", permission.name);
                    }
                });
    }

    /**
     * 计算距离
     */
    public void calculateDistance(@NonNull OrderItemBean orderItemBean){
        // Proceeds only when the order has at least one address.
        if (orderItemBean == null || orderItemBean.getTo_address() == null
                || orderItemBean.getTo_address().isEmpty()){
            return;
        }
        // The current position comes from YoudaApplication.getLocation(), and only the order's
        // first to_address is used; its lat and lng go through Double.valueOf.
        LatLonPoint startPoint = new LatLonPoint(YoudaApplication.getLocation().getLatitude(), YoudaApplication.getLocation().getLongitude());
        LatLonPoint endPoint = new LatLonPoint(Double.valueOf(orderItemBean.getTo_address().get(0).getLat()),
                Double.valueOf(orderItemBean.getTo_address().get(0).getLng()));
        List<LatLonPoint> endPoints = new ArrayList<>();
        endPoints.add(endPoint);
        measureRouteDistance(orderItemBean, endPoints, startPoint, mRootView.getContext());
    }

    /**
     * Operation 1 starts, 2 stops and 3 destroys the client; any other value, or a client not yet
     * created by startLocation, does nothing, and exceptions thrown by the client are caught and
     * dropped.
     */
    public void controlLocation(int operation/*操作类型 1开启定位 2关闭定位 3删除定位*/){
        try {
            if (locationClient != null){
                switch (operation){
                    case 3:
                        if (locationClient != null){
                            locationClient.onDestroy();
                        }
                        break;
                    case 2:
                        if (locationClient != null){
                            locationClient.stopLocation();
                        }
                        break;
                    case 1:
                        if (locationClient != null){
                            locationClient.startLocation();
                        }
                        break;
                }
            }
        } catch (Exception e){

        }

    }

    /**
     * @description 测量距离
     */
    private void measureRouteDistance(@NonNull OrderItemBean orderItemBean, List<LatLonPoint> startPoints,
                                      LatLonPoint endPoint, Context context){
        // Builds a driving-distance query from the given origins to the single destination.
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(startPoints);
        distanceQuery.setDestination(endPoint);
        // 设置测量方式，支持直线和驾车
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        DistanceSearch distanceSearch = new DistanceSearch(context);
        // The result arrives asynchronously in RouteDistanceListener, which also receives this
        // presenter and the order.
        distanceSearch.setDistanceSearchListener(new RouteDistanceListener(this, orderItemBean));
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * 查询订单详情
     */
    public void queryOrder(String orderId, boolean isAssigned){
        // isAssigned is only forwarded to OrderSubscriber.
        mModel.getOrderDetail(orderId)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new OrderSubscriber(this, errorHandler, isAssigned));
    }

}
