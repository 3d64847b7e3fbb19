/*
 * Shows a rider's order list on the home screen and keeps it in step with the presenter. initData
 * builds the adapter over orders, wires pull-to-refresh and starts a redraw timer; refreshOrders,
 * requestOrders and setOrderType then call mPresenter.loadOrders with page and orderType, and
 * showOrders replaces or extends orders. A rider without datum_status "1" and is_train 1 gets
 * fetchUserInfo instead, and showUserInfo, when a user arrives, shows two apply-status cells or
 * opens an apply or training screen.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderForceBean;
import com.quataro.youdaqishi.app.data.multi.home.MultiApplyStatusBean;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.OrderListView;
import com.quataro.youdaqishi.di.component.DaggerMainFragmentComponent;
import com.quataro.youdaqishi.di.module.MainFragmentModule;
import com.quataro.youdaqishi.mvp.presenter.MainFragmentPresenter;
import com.quataro.youdaqishi.mvp.ui.multiadapter.MainHomeMultiAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

/**
 * @description 主页里的订单列表
 */
public class OrderHomeFragment extends BaseSupportFragment<MainFragmentPresenter> implements OrderListView {
    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout smartRefreshLayout;

    MainHomeMultiAdapter adapter;
    /**
     * The list handed to the adapter; it holds order items or the two apply-status cells and is
     * changed in place before notifyDataSetChanged.
     */
    List<MultiItemEntity> orders;
    /**
     * The apply-status cells last added to orders; set to null before each order load and rebuilt
     * by handleUserInfo.
     */
    private List<MultiApplyStatusBean> applyStatusList = new ArrayList<>();
    private int orderType = 1;
    /**
     * Next page to request: reset to 1 by refreshOrders and setOrderType, moved forward only by
     * showOrders when a page returns items.
     */
    private int page = 1;


    /**
     * 用户信息更新了，刷新页面
     */
    @Subscriber(tag = "com.quataro.youdaqishi.eventbus_refresh_status")
    private void freshUserInfo(String msg){
        if(mActivity.isFinishing()){
            return;
        }
        // A fragment that is not attached and visible skips this event and does not queue a later
        // reload.
        if(isAdded() && isSupportVisible() && isActivityAlive()){
            refreshOrders();
        }
    }

    /**
     * 显示默认布局
     */
    private void showEmptyView(){
        View emptyView = getLayoutInflater().inflate(R.layout.empty_cell_view, (ViewGroup) sqRecyclerview.getParent(), false);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_imageview);
        TextView emptyText = emptyView.findViewById(R.id.empty_description);
        emptyImg.setImageResource(R.drawable.sq_empty_order);
        emptyText.setText("暂无订单");
        adapter.setEmptyView(emptyView);
    }

    /**
     * 结束加载，取消加载动画
     */
    private void finishRefresh() {
        // The bound views are nulled on unbind, so a late callback must not reach them.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OrderHomeRefreshListener(this));
        // autoRefresh starts the refresh animation and fires the refresh callback of the listener
        // set just above.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Loads page as it stands without resetting it; after showOrders has set page to 2 this
     * fetches page 2, then 3. Without a location or an eligible rider it just ends the refresh
     * animation.
     */
    final void requestOrders(){
        if(orders == null){
            orders = new ArrayList<>();
        }
        UserInfoBean userInfoBean = YoudaApplication.getUserInfo();

        if(YoudaApplication.getLocation() == null){
            hideLoading();
            return;
        }
        // Eligible means datum_status exactly "1" and is_train exactly 1; a null user or anything
        // else stops here, and no user info is fetched.
        if(userInfoBean == null || TextUtils.isEmpty(userInfoBean.getDatum_status()) ||
                !"1".equals(userInfoBean.getDatum_status()) || 1 != userInfoBean.getIs_train()){
            hideLoading();
            return;
        }
        // The status cells are dropped before an order load; handleUserInfo builds a new list when
        // it needs them again.
        applyStatusList = null;

        mPresenter.loadOrders(page, orderType);
    }

    /**
     * Restarts from page 1: eligible riders get loadOrders(1, orderType), others get fetchUserInfo
     * so showUserInfo decides between status cells and navigation. Unlike requestOrders it does
     * not check the location.
     */
    final void refreshOrders(){ // 刷新数据（骑手信息需要跟新）
        if(!isAdded())
            return;
        if(sqRecyclerview != null && isActivityAlive()){ // 从申请骑手页面进来，Fragment View 可能还没加载出来

            sqRecyclerview.smoothScrollToPosition(0);
            page = 1;
            UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
            if(userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getDatum_status()) &&
                    "1".equals(userInfoBean.getDatum_status()) && 1 == userInfoBean.getIs_train()){ // 入职成功了，才获取订单
                applyStatusList = null;
                mPresenter.loadOrders(page, orderType);
            }else{
                mPresenter.fetchUserInfo();
            }
        }else if (smartRefreshLayout != null) {
            // With no view to fill, the pull-down ends marked unsuccessful instead of spinning on.
            smartRefreshLayout.finishRefresh(false);
        }
    }

    private void startAutoRefresh(){
        // First tick after 2 s, then every 5 s (2 s, 7 s, 12 s ...), bound to the fragment's
        // lifecycle and handled on the main thread; a tick only redraws rows and never requests
        // data.
        Observable.interval(2000, 5000, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // orders is non-null here because initData creates it before starting the
                    // timer.
                    if(isAdded() && isSupportVisible() && orders.size() > 0 && adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * Same guard and reload as freshUserInfo, for this tag; the OrderForceBean payload is not
     * read.
     */
    @Subscriber(tag = "com.quataro.youdaqishi.eventbus_order_to_me_dialog")
    private void onEvent(OrderForceBean event) {
        if(mActivity.isFinishing()){
            return;
        }
        if(isAdded() && isSupportVisible() && isActivityAlive()){
            refreshOrders();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if(isAdded() && isSupportVisible()){
            refreshOrders();
        }
    }

    public static OrderHomeFragment newInstance(Bundle bundle) {
        OrderHomeFragment fragment = new OrderHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injection sets mPresenter, with this fragment as its view through MainFragmentModule;
        // any mPresenter call before this would fail.
        DaggerMainFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainFragmentModule(new MainFragmentModule(this))
                .build()
                .inject(this);

    }



    /**
     * 创建界面布局
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_home, container, false);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if(orders == null){
            orders = new ArrayList<>();
        }
        adapter = new MainHomeMultiAdapter(orders);

        adapter.openLoadAnimation();
        adapter.setNotDoAnimationCount(3);
        sqRecyclerview.setHasFixedSize(true);
        sqRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        sqRecyclerview.setAdapter(adapter);

        showEmptyView();

        adapter.setOnItemClickListener(new OrderHomeItemClickListener(this));

        initRefreshLayout();
        startAutoRefresh(); // 定时刷新列表
    }

    @Override
    public void setData(@Nullable Object args) {
        refreshOrders();
    }

    /**
     * Saves the user through YoudaApplication.setUserInfo so later eligibility checks read it; an
     * ineligible rider's list becomes the two apply-status cells, an eligible rider's list is left
     * as it is.
     */
    private void handleUserInfo(UserInfoBean userInfo, int navigate){
        if(userInfo == null){
            hideLoading();
            return;
        }

        YoudaApplication.setUserInfo(userInfo);
        if(TextUtils.isEmpty(userInfo.getDatum_status()) ||
                !"1".equals(userInfo.getDatum_status()) ||
                1 != userInfo.getIs_train()){ // 不正常
            if(orders == null){
                this.orders = new ArrayList<>();
            }else{
                orders.clear();
            }
            // 显示申请页面的Cell
            if(applyStatusList == null){
                applyStatusList = new ArrayList<>();
            }else{
                applyStatusList.clear();
            }
            applyStatusList.add(new MultiApplyStatusBean(0));
            applyStatusList.add(new MultiApplyStatusBean(1));
            orders.addAll(applyStatusList);
            adapter.notifyDataSetChanged();
        }else{
            // Eligible: only the status list is emptied; orders is neither changed nor reloaded
            // here.
            if(applyStatusList != null){
                applyStatusList.clear();
            }
        }

        // With navigate 0 the list updates without navigating away.
        if(navigate != 0){
            // 跳转到申请骑手界面
            navigateByStatus(userInfo);
        }
    }

    /**
     * 跳转到申请骑手的界面
     */
    private void navigateByStatus(UserInfoBean userInfo) {
        // Routes: empty, "-1" or "0" status go to applyrider, "1" with is_train not 1 goes to
        // ridertrain; "1" with is_train 1, or another value such as "2", navigates nowhere.
        if(TextUtils.isEmpty(userInfo.getDatum_status())){ // 从来没申请过
            ARouter.getInstance()
                    .build("/app/squrabapplyriderarouter/applyrider")
                    .navigation();
        }else if("-1".equals(userInfo.getDatum_status())){
            ARouter.getInstance()
                    .build("/app/squrabapplyriderarouter/applyrider")
                    .navigation();

        }else if("1".equals(userInfo.getDatum_status()) && 1 != userInfo.getIs_train() ){ // 未完成培训
            ARouter.getInstance()
                    .build("/app/squrabapplyriderarouter/ridertrain")
                    .navigation();
        }else if("0".equals(userInfo.getDatum_status())){
            ARouter.getInstance()
                    .build("/app/squrabapplyriderarouter/applyrider")
                    .navigation();
        }
    }

    @Override
    public void showOrders(BaseResponse<OrderBean> orderData, int loadedPage) {
        // Both ResponseUtils.isSuccess and the response's own isSuccess must hold; if only the
        // first does, orders stays as it was.
        if(ResponseUtils.isSuccess(orderData)){
            if(orderData.isSuccess()){
                // The decision uses loadedPage, not the page field, so any page-1 answer replaces
                // the list even when page has moved on.
                if(loadedPage == 1){ // 刷新
                    orders.clear();
                    // An empty first page leaves orders empty, so the empty view shows, and page
                    // keeps its value.
                    if(orderData.getData() != null && orderData.getData().getList().size() > 0){
                        orders.addAll(orderData.getData().getList());
                        page = 2; // the page after the first, however many first-page loads overlapped
                    }
                }else{ // 加载更多
                    if(orderData.getData() != null && orderData.getData().getList().size() > 0){
                        orders.addAll(orderData.getData().getList());
                        // Example: page 2 with items makes page 3; an empty page 2 leaves it at 2,
                        // so the next load-more asks for page 2 again.
                        page++;
                    }
                }
            }
        }else{
            if(ResponseUtils.isLoginExpired(orderData)){
                ResponseUtils.logout(true, mContext);
            }else{
                ResponseUtils.showErrorToast(orderData,true,"网络错误，请稍后再试");
            }
        }
        // Runs on every outcome, so the list is redrawn after errors too.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int navigate) {
        if(ResponseUtils.isSuccess(baseResponse)){
                handleUserInfo(baseResponse.getData(), navigate);
        }else{
            if(ResponseUtils.isLoginExpired(baseResponse)){
                ResponseUtils.logout(true, mContext);
                getActivity().finish();
            }else{
                ResponseUtils.showErrorToast(baseResponse,true,"网络错误，请稍后再试");
            }
        }
    }


    @Override
    public void setOrderType(int type) {
        orderType = type;
        page = 1;

        if(orders == null){
            orders = new ArrayList<>();
        }else{
            if(applyStatusList != null){
                applyStatusList.clear();
            }
            orders.clear(); // 先清除之前的所有订单数据
        }
        if(!isActivityAlive()){
            return;
        }
        mPresenter.loadOrders(page, orderType);
    }

    @Override
    public void hideLoading() {
        // Ends both refresh animations; showLoading below does nothing.
        finishRefresh();
    }

    @Override
    public void showLoading() {

    }




    @Override
    public BaseSupportFragment getHostFragment() {
        return this;
    }

    @Override
    public com.jess.arms.mvp.IView getParentView() {
        return this;
    }
}
