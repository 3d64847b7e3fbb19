/*
 * Runs the main screen: a left drawer with a menu list, the user's name, phone and order counts, a
 * pull-to-refresh that reloads the user, and a root NavMainFragment. initData builds the drawer
 * list and asks the presenter for the menu. The presenter answers through showDrawerMenu,
 * showUserInfo and showOrder, and hideLoading ends the refresh. Event-bus subscribers open or
 * close the drawer, recheck permissions, reload the user, and turn an order push into a delayed
 * order query. The presenter is told a location state on start, pause and destroy, and the user is
 * reloaded on every resume.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import timber.log.Timber;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.WebSocketMsgBean;
import com.quataro.youdaqishi.app.data.entity.main.DrawerLayoutListBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderForceBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderItemBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.SpHelper;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.app.utils.notificationutils.NotificationHelper;
import com.quataro.youdaqishi.app.utils.order.CallDialogUtil;
import com.quataro.youdaqishi.contract.MainView;
import com.quataro.youdaqishi.di.component.DaggerMainComponent;
import com.quataro.youdaqishi.di.module.MainModelModule;
import com.quataro.youdaqishi.mvp.presenter.MainPresenter;
import com.quataro.youdaqishi.mvp.ui.adapter.DrawerLayoutAdapter;
import com.quataro.youdaqishi.mvp.ui.fragment.nav.NavMainFragment;
import com.quataro.youdaqishi.mvp.ui.widget.MaxRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @description 主界面
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabrebuildmainarouter/rebuildmain")
public class MainActivity extends BaseSupportActivity<MainPresenter> implements MainView {


    /*** navigatation Fragment */
    private NavMainFragment navFragment;
    /*** RecyclerView */
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    /**
     * Opened and closed through the open_drawlayout event handled in onEvent(int).
     */
    @BindView(R.id.dl_left)
    DrawerLayout dlLeft;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_day_income)
    TextView tvDayIncome;
    @BindView(R.id.tv_monthly_income)
    TextView tvMonthlyIncome;
    @BindView(R.id.ll_income)
    LinearLayout ll_income;

    /**
     * Built in setupDrawerList over the drawerItems list. showDrawerMenu fills that same list and
     * notifies this adapter, so the adapter must exist before the menu arrives.
     */
    private DrawerLayoutAdapter drawerAdapter;
    /**
     * Shared by reference with drawerAdapter. That is why it is cleared and refilled rather than
     * replaced.
     */
    private List<DrawerLayoutListBean> drawerItems;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public void refreshOrder() {

    }

    /**
     * smartRefreshLayout is null when the bindings are not in place. This step ends both the
     * refresh and the load-more state.
     */
    private void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }



    /**
     * Creates the adapter over drawerItems and attaches it to the recycler view, and sets one
     * click handler that acts on each item's id. An existing list is emptied rather than replaced,
     * so any reference to it stays valid.
     */
    private void setupDrawerList() {
        if (drawerItems == null) {
            drawerItems = new ArrayList<>();
        } else {
            drawerItems.clear();
        }
        drawerAdapter = new DrawerLayoutAdapter(2131427411, drawerItems);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(drawerAdapter);
        // Nested scrolling is off, so the list moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        drawerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that CommonUtils.isDoubleClick reports as repeats are ignored.
            if (CommonUtils.isDoubleClick()) {
                return;
            }
            UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
            // With no cached user, a tap only starts a reload with check status 0, which refreshes
            // the header without routing. The user has to tap again once the data has arrived.
            if (userInfoBean == null) {
                if (isActivityAlive()) {
                    mPresenter.loadUserInfo(0);
                }
                return;
            }
            // Items are chosen by their id, not their position, so the menu order from the
            // presenter can change without breaking the actions.
            switch (drawerItems.get(position).getiID()) {
                //我的订单
                case 101:
                    // Orders and income open only for a user whose datum status is "1" and whose
                    // is_train is 1. Otherwise loadUserInfo(1) fetches a fresh profile, and
                    // showUserInfo then routes the user to the apply or training screen.
                    if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getDatum_status()) || !"1".equals(userInfoBean.getDatum_status())||userInfoBean.getIs_train()!=1) {
                        if (isActivityAlive()) {
                            mPresenter.loadUserInfo(1);
                        }
                    } else {
                        ARouter.getInstance().build("/app/squrabrebuildmainarouter/rebuildorderlist").navigation();

                    }
                    break;
                //我的收入
                case 102:
                    if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getDatum_status()) || !"1".equals(userInfoBean.getDatum_status())||userInfoBean.getIs_train()!=1) {
                        if (isActivityAlive()) {
                            mPresenter.loadUserInfo(1);
                        }
                    } else {
                        // The stored token is placed in the page address with its first "Bearer "
                        // prefix removed. With no stored token, nothing opens.
                        String token = SpHelper.getInstance().getString("com.quataro.youdaqishi.ACCESS_TOKEN", "");
                        if (!TextUtils.isEmpty(token)) {
                            String loadUrl = "https://res.rider-app.example/h5/order_statistics.html?token=" + token.replaceFirst("Bearer ", "");
                            Bundle bundle = new Bundle();
                            bundle.putString("Key_webview_url", loadUrl);
                            // The built address reaches the webview route through the bundle key
                            // Key_webview_url.
                            com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/app/squrabmainarouter/webview");
                            postcard.with(bundle);
                            postcard.navigation();
                        }
                    }

                    break;
                //设置
                case 106:
                    ARouter.getInstance().build("/app/squrabsetarouter/setting").navigation();
                    break;
                //客服
                case 104:
                    // The number is passed twice, the second time with any "-" removed.
                    String phone = "10000000000";
                    CallDialogUtil.showCallDialog(activity, null, phone, phone.replace("-", ""));
                    break;
                // Id 105 opens the anomaly screen, whose views are bound by
                // AnomalyActivity_ViewBinding.
                case 105:
                    ARouter.getInstance().build("/app/squrabrebuildmainarouter/anomaly").navigation();
                    break;
            }
        });
    }

    /**
     * @description 加载主页Fragment
     */
    private void loadNavFragment() {
        // findFragment returns an instance that already exists, for example after the activity is
        // recreated. A new root is loaded only when none is found, which avoids stacking a
        // duplicate.
        navFragment = findFragment(NavMainFragment.class);
        if (navFragment == null) {
            //如果没有就要走到加载root了
            loadRootFragment(R.id.fl_fragment_container, NavMainFragment.newInstance());
        }
    }

    /**
     * @description 显示用户信息
     */
    private void showUserInfo() {
        // Does nothing while no user is cached.
        UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
        if (userInfoBean != null) {
            // The phone is masked to its first 3 and last 4 characters, so "12345678901" becomes
            // "123****8901". An empty phone uses a fixed fallback name instead.
            String showName = TextUtils.isEmpty(userInfoBean.getPhone()) ? "星途配送员" : userInfoBean.getPhone().substring(0, 3) + "****" + userInfoBean.getPhone().substring(userInfoBean.getPhone().length() - 4, userInfoBean.getPhone().length());
            // With a real name, the name goes on top and the masked phone below it. Without one,
            // the masked phone takes the name line and the phone line is hidden.
            if (!TextUtils.isEmpty(userInfoBean.getRealname())) {
                tvNickname.setText(userInfoBean.getRealname());
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(showName);
            } else {
                tvNickname.setText(showName);
                tvPhone.setVisibility(View.GONE);
            }
        }
    }

    private void setupRefreshListener() {
        // Each pull reloads the user. The spinner is stopped in hideLoading through finishRefresh.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadUserInfo());
    }

    private void loadUserInfo() {
        // When the activity is going away, the spinner is stopped here, because no request is made
        // that would end it later.
        if (isFinishing() || !isActivityAlive()) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            return;
        }
        // Check status 0 refreshes the header and counts only. Unlike status 1, it never routes to
        // another screen.
        mPresenter.loadUserInfo(0);
    }

    @Subscriber(tag = "com.quataro.youdaqishi.open_drawlayout")
    private void onEvent(int eventCode) {
        // Events can arrive after the views are unbound or while the activity is finishing, and
        // both cases are ignored.
        if (dlLeft == null || isFinishing()) {
            return;
        }
        // Code 1 opens the left drawer and 0 closes all drawers. Any other code does nothing.
        if (eventCode == 1) {
            dlLeft.openDrawer(Gravity.LEFT);
        } else if (eventCode == 0) {
            dlLeft.closeDrawers();

        }
    }

    //检查权限
    @Subscriber(tag = "com.quataro.youdaqishi.eventbus_permissions_check")
    private void reCheckPermissions(String permission) {
        // The permission string is not read; any post under this tag reruns the presenter's
        // permission request.
        if (isActivityAlive()) {
            mPresenter.requestPermissions();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter. MainModelModule receives this
        // activity as the view.
        DaggerMainComponent.Builder builder = DaggerMainComponent.builder();
        builder.appComponent(appComponent);
        builder.mainModelModule(new MainModelModule(this));
        builder.build().inject(this);
    }

    @Override
    public void hideLoading() {
        finishRefresh();
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one fragment on the back stack, back pops one. On the root, the app exits
        // only when CommonUtils.isRapidClick(2000L) is true; otherwise a toast is shown.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else if (CommonUtils.isRapidClick(2000L)) {
            com.jess.arms.utils.ArmsUtils.exitApp();
        } else {
            ToastUtils.showToast(com.jess.arms.utils.ArmsUtils.getString(MainActivity.this, 2131624002));
        }
    }

    @Override
    public void onDestroy() {
        // The presenter receives 1 in onStart, 2 in onPause and 3 here, before super.onDestroy
        // runs.
        mPresenter.controlLocation(3);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.controlLocation(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header and counts are fetched again each time the screen returns to the foreground.
        loadUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.controlLocation(1);
    }

    @Override
    protected boolean useImmersionBar() {
        // The status bar and navigation bar get the same colour, and the status bar uses dark
        // icons.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarColor(2131034187);
        immersionBar.navigationBarColor(2131034187);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        return false;
    }

    // 刷新头部信息
    @Subscriber(tag = "com.quataro.youdaqishi.eventbus_refresh_status")
    private void onEvent(String refresh) {
        // Any string posted under this tag triggers a reload, and its value is ignored.
        loadUserInfo();
    }

    // 收到订单推送后延时查询订单
    @Subscriber(tag = "com.quataro.youdaqishi.order_to_me")
    private void onEvent(WebSocketMsgBean webOrderBean) {
        try {
            // The query waits 500 ms, is tied to the activity's lifecycle, and runs on the main
            // thread. A push with null or empty data, or a timer that fires after the activity is
            // finishing, does nothing. queryOrder with true makes showOrder pass true on to the
            // order dialog event.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .compose(com.dhh.rxlifecycle2.RxLifecycle.with(this).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (webOrderBean == null || TextUtils.isEmpty(webOrderBean.getData())) {
                            return;
                        }
                        if (isFinishing() || !isActivityAlive()) {
                            return;
                        }
                        mPresenter.queryOrder(webOrderBean.getData(), true);
                    });
        } catch (Exception e) {
            // Only exceptions thrown while setting up the timer reach this block. Errors raised
            // inside the subscriber lambda do not.
            e.printStackTrace();
            Timber.d(TAG, "定时器发送骑手定位失败，失败原因:" + e.getMessage());
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Returns whether NotificationManagerCompat reports notifications as enabled for this app.
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        return manager.areNotificationsEnabled();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Before Lollipop, the drawer fits system windows and does not clip its content to its
        // padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // setting dl_left padding
            dlLeft.setFitsSystemWindows(true);
            dlLeft.setClipToPadding(false);
        }
        loadNavFragment();
        // Must run before loadDrawerMenu, because showDrawerMenu notifies the drawerAdapter that
        // is created here.
        setupDrawerList();
        mPresenter.loadDrawerMenu();
        setupRefreshListener();
        if (isActivityAlive()) {
            mPresenter.requestPermissions();
        }
    }

    /**
     * Fills the two income fields with the day and month order counts and makes both fields
     * visible.
     */
    private void showIncome(UserInfoBean userInfoBean) {
        tvDayIncome.setText(String.valueOf(userInfoBean.getDay_order_num()));
        tvMonthlyIncome.setText(String.valueOf(userInfoBean.getMonth_order_num()));
        tvDayIncome.setVisibility(View.VISIBLE);
        tvMonthlyIncome.setVisibility(View.VISIBLE);
    }

    /**
     * @description 用户信息展示
     */
    @Override
    public void showUserInfo(BaseResponse<UserInfoBean> result, int checkStatus) {
        // On success, the user is cached app-wide first, because showUserInfo() reads the user
        // back from that cache.
        if (ResponseUtils.isSuccess(result)) {
            UserInfoBean data = result.getData();
            YoudaApplication.setUserInfo(data);
            showUserInfo();
            showIncome(data);
            // With check status 1, an empty, "-1" or "0" datum status opens the apply screen. A
            // status of "1" with is_train other than 1 opens training. Any other case stays on
            // this screen.
            if (checkStatus == 1) {
                if (TextUtils.isEmpty(data.getDatum_status())) {
                    ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                } else if ("-1".equals(data.getDatum_status())) {
                    ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                } else if ("1".equals(data.getDatum_status())) {
                    if(data.getIs_train()!=1){
                        ARouter.getInstance().build("/app/squrabapplyriderarouter/ridertrain").navigation();
                    }
                } else if ("0".equals(data.getDatum_status())) {
                    ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                }
            }
        } else if (ResponseUtils.isLoginExpired(result)) {
            // An expired login logs the user out. Any other failure shows an error toast with a
            // fixed fallback message.
            ResponseUtils.logout(true, activity);
        } else {
            ResponseUtils.showErrorToast(result, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public void showDrawerMenu(List<DrawerLayoutListBean> drawerLayoutListItems) {
        if (drawerItems == null) {
            drawerItems = new ArrayList<>();
        } else {
            drawerItems.clear();
        }
        drawerItems.addAll(drawerLayoutListItems);
        // The list was changed in place, so the adapter is told to redraw.
        drawerAdapter.notifyItemChanged(0);
        drawerAdapter.notifyAllItemsChanged();
    }

    @Override
    public void showOrder(BaseResponse<OrderItemBean> result, boolean checkStatus) {
        if (ResponseUtils.isSuccess(result)) {
            // A successful response with no order data is ignored.
            if (result.getData() == null) {
                return;
            }
            // A non-zero foreground count means the app is visible: the distance is calculated and
            // the order is posted to the dialog tag. Otherwise, and only when notifications are
            // enabled, 0 is posted to the fragment tag and a notification is shown, using the
            // channel variant on Android O and later.
            if (YoudaApplication.getForegroundCount() != 0) { // 程序没有在后台
                OrderItemBean data = result.getData();
                mPresenter.calculateDistance(data);
                EventBus.getDefault().post(new OrderForceBean(data, checkStatus), "com.quataro.youdaqishi.eventbus_order_to_me_dialog");
            } else {
                if (NotificationHelper.areNotificationsEnabled(activity)) {
                    EventBus.getDefault().post(0, "com.quataro.youdaqishi.eventbustag_mainactivity_fragment");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationHelper.showChannelNotification(activity, "你有新的订单");
                    } else {
                        NotificationHelper.showNotification(activity, "你有新的订单");
                    }
                }
            }
        } else if (ResponseUtils.isLoginExpired(result)) {
            ResponseUtils.logout(true, activity);
        } else {
            ResponseUtils.showErrorToast(result, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427381;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() { }

    @Override
    public BaseSupportActivity getContext() {
        return MainActivity.this;
    }

}
