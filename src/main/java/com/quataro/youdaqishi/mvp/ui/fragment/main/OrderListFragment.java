/*
 * Shows a paged list of orders for the status passed in the "Key_order_status" argument. initData
 * builds the adapter over orderList, attaches the click and refresh listeners, triggers
 * autoRefresh and starts polling. A refresh runs refreshData, which resets pageNum to 1 and calls
 * loadOrders; loadOrders asks MainFragmentPresenter for that page only when the user has passed
 * review and training. The reply comes back through showOrders, which fills orderList and advances
 * pageNum, while hideLoading stops the indicators.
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

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.entity.order.OrderBean;
import com.quataro.youdaqishi.app.utils.DialogUtils;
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
 * @Description 订单列表
 */

public class OrderListFragment extends BaseSupportFragment<MainFragmentPresenter> implements OrderListView {

    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout smartRefreshLayout;

    /**
     * Next page to request: refreshData sets it to 1 and showOrders moves it on after each
     * non-empty page, so load-more calls reuse it as it stands.
     */
    private int pageNum = 1;
    /**
     * Status filter sent with every page request; 0, which is also the default when the key is
     * absent, makes initData finish the activity.
     */
    private int orderStatus;

    /**
     * Backing list for orderAdapter; it is changed in place and then notified, and once created it
     * is never reassigned.
     */
    List<MultiItemEntity> orderList;
    MainHomeMultiAdapter orderAdapter;

    public static OrderListFragment newInstance(Bundle args) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainFragmentModule(new MainFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showOrders(BaseResponse<OrderBean> baseResponse, int loadedPage) {
        // ResponseUtils.isSuccess chooses between data handling and error reporting, while the
        // bean's own isSuccess flag guards the list update. A response that passes the first check
        // but fails the second changes nothing before the adapter is notified.
        if (ResponseUtils.isSuccess(baseResponse)) {
            if (baseResponse.isSuccess()) {
                // Page 1 replaces the list and any other page appends to it. pageNum advances only
                // when a non-empty page arrives, so an empty page leaves it unchanged and the next
                // load asks for the same page again.
                if (loadedPage == 1) {
                    // The first page clears the list even when it comes back empty, so the empty
                    // view replaces stale orders.
                    orderList.clear();
                    if (baseResponse.getData() != null && baseResponse.getData().getList().size() > 0) {
                        orderList.addAll(baseResponse.getData().getList());
                        pageNum = 2; // the page after the first, however many first-page loads overlapped
                    }
                } else {
                    if (baseResponse.getData() != null && baseResponse.getData().getList().size() > 0) {
                        orderList.addAll(baseResponse.getData().getList());
                        pageNum++;
                    }
                }
            }
        } else {
            // An expired login logs the user out; other failures show an error toast with the
            // fallback text.
            if (ResponseUtils.isLoginExpired(baseResponse)) {
                ResponseUtils.logout(true, mContext);
            } else {
                ResponseUtils.showErrorToast(baseResponse, true, "网络错误，请稍后再试");
            }
        }
        // Runs on every outcome so the view matches orderList after a clear, an append or an
        // error.
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int navigate) {

    }

    @Override
    public void hideLoading() {
        // loadOrders calls this when it sends no request, so both the refresh and the load-more
        // indicators stop.
        finishRefreshing();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setOrderType(int orderType) {

    }

    @Override
    public BaseSupportFragment getHostFragment() {
        return this;
    }

    @Override
    public IView getParentView() {
        return this;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.multi_frgment_recyclerview_with_status_toolbar, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderStatus = getArguments().getInt("Key_order_status", 0);
        // Without a valid status the activity closes and nothing below runs, so orderAdapter stays
        // null and polling never starts.
        if (orderStatus == 0) {
            mActivity.finish();
            return;
        }
        // An existing list is kept when the view is rebuilt, so orders loaded earlier stay
        // attached to the new adapter.
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // Order matters here: the adapter must exist before addEmptyView and the click listener
        // use it, and initRefreshLayout must set the listener before autoRefresh fires it.
        orderAdapter = new MainHomeMultiAdapter(orderList);
        orderAdapter.openLoadAnimation();
        orderAdapter.setNotDoAnimationCount(3);
        sqRecyclerview.setHasFixedSize(true);
        sqRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        sqRecyclerview.setAdapter(orderAdapter);
        addEmptyView();
        orderAdapter.setOnItemClickListener(new OrderListItemClickListener(this));
        initRefreshLayout();
        startPolling();
    }

    @Subscriber(tag = "com.quataro.youdaqishi.eventbus_refresh_status")
    private void freshUserInfo(String msg) {
        // Each guard drops the event when the fragment cannot show it: a finishing activity, a
        // detached fragment, or one the user cannot see.
        if (mActivity.isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (!isSupportVisible()) {
            return;
        }
        // Only proceeds when isActivityAlive() returns true, the same condition refreshData
        // requires.
        if (!isActivityAlive()) {
            return;
        }
        refreshData();
    }

    @Override
    public void setData(@Nullable Object data) {
        refreshData();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (!isAdded()) {
            return;
        }
        if (!isSupportVisible()) {
            return;
        }
        refreshData();
    }

    /**
     * 添加空布局
     */
    private void addEmptyView() {
        // Inflating against the recycler view's parent without attaching gives the empty view
        // correct layout params; the adapter shows it while orderList is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_with_icon_empty_view, (ViewGroup) sqRecyclerview.getParent(), false);

        ImageView iv = emptyView.findViewById(R.id.icon);
        TextView tv = emptyView.findViewById(R.id.sq_emptyview_tv);

        iv.setImageResource(R.mipmap.sq_order_emptyview);
        tv.setText("暂无订单");
        orderAdapter.setEmptyView(emptyView);
    }

    /**
     * 结束刷新
     */
    private void finishRefreshing() {
        // The fields are null once the binding is cleared, so late callbacks do nothing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OrderListRefreshListener(this));
        // autoRefresh shows the indicator and fires onRefresh, which runs refreshData for the
        // first page.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 加载订单
     */
    final void loadOrders() {
        UserInfoBean bean = YoudaApplication.getUserInfo();
        // A request goes out only when the presenter is injected and the user has datum status "1"
        // and is_train 1.
        if (mPresenter != null && bean != null &&
                !TextUtils.isEmpty(bean.getDatum_status()) && "1".equals(bean.getDatum_status())
                && bean.getIs_train() == 1) {
            mPresenter.loadOrders(pageNum, orderStatus);
        } else {
            // The list is cleared only when the user fails the checks; if the user qualifies but
            // mPresenter is null, the shown orders stay and only the indicators stop.
            if (bean == null || TextUtils.isEmpty(bean.getDatum_status()) || !"1".equals(bean.getDatum_status())
                    || bean.getIs_train() != 1) {
                if (orderList != null) {
                    orderList.clear();
                }
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
            }
            // No response will arrive to close the spinners, so they are closed here.
            hideLoading();
            DialogUtils.dismissLoading();
        }
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        if (!isAdded()) {
            return;
        }
        // Loads only when the recycler view is bound and isActivityAlive() returns true.
        // Otherwise only the refresh layout is touched.
        if (sqRecyclerview == null || !isActivityAlive()) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh(false);
            }
        } else {
            // Scrolling to the top and resetting pageNum before loading makes this request ask for
            // page 1.
            sqRecyclerview.smoothScrollToPosition(0);
            pageNum = 1;
            loadOrders();
        }
    }

    /**
     * 启动轮询，延迟2s后每5s刷新一次列表
     */
    private void startPolling() {
        // The first tick comes after 2 s, then one every 5 s. The lifecycle binding ends the
        // stream with the fragment, and ticks run on the main thread, where the adapter can be
        // touched.
        Observable.interval(2000L, 5000L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this)).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (!isAdded()) {
                return;
            }
            if (!isSupportVisible()) {
                return;
            }
            // Polling only redraws existing rows and sends no request; it skips ticks while
            // detached, hidden or empty.
            if (orderList.size() > 0) {
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
