/*
 * Lists open cities page by page and returns the tapped city to the caller. initData builds the
 * adapter over the cities list and installs the refresh listener. In onResume, autoRefresh leads
 * to refreshData, which resets pageIndex to 1 and asks mPresenter for that page. Results come back
 * through showCityList along with their page number; page 1 replaces the rows and later pages
 * append them. pageIndex advances only when a page has rows. Tapping a row puts the city's id and
 * name into a result, sets RESULT_OK and finishes.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.CityListView;
import com.quataro.youdaqishi.di.component.DaggerSimpleOpenCityComponent;
import com.quataro.youdaqishi.di.module.SimpleOpenCityModule;
import com.quataro.youdaqishi.mvp.presenter.SimpleOpenCityPresenter;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

/** 已开通城市列表
 **/
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabapplyriderarouter/simpleopencity")
public class SimpleOpenCityActivity extends BaseSupportActivity<SimpleOpenCityPresenter>
        implements CityListView {

    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;

    private BaseQuickAdapter<SimpleOpenCityBean, BaseViewHolder> cityAdapter;
    private List<SimpleOpenCityBean> cities;

    /**
     * This is the next page to request. It starts at 1 and is bumped only after a non-empty page,
     * so an empty page leaves it unchanged and the next load-more asks for the same page again.
     */
    private int   pageIndex = 1;

    private void initAdapter() {
        cityAdapter = new SimpleOpenCityAdapter(this, R.layout.item_simple_open_city);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        sqRecyclerview.setLayoutManager(manager);
        sqRecyclerview.setAdapter(cityAdapter);
        // The list is created only if absent and is then given to the adapter; showCityList later
        // clears it and adds to it.
        if (cities == null) {
            cities = new ArrayList<>();
        }
        cityAdapter.setNewData(cities);

        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's own data at the tapped position, and a null slot
            // returns nothing.
            SimpleOpenCityBean city = (SimpleOpenCityBean) adapter.getData().get(position);
            if (city != null) {
                returnSelectedCity(city);
            }
        });
    }

    private void initRefresh() {
        // 刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new SimpleOpenCityRefreshListener(this));
    }

    /**
     * Refresh, after its reset, and load-more both go through here, so pageIndex is the only thing
     * that differs between them.
     */
    final void loadData() {
        mPresenter.loadOpenCityList(pageIndex);
    }

    /**
     * If the activity is no longer alive, no request is made and only mRefreshLayout.finishRefresh() is
     * called, the same call finishRefresh makes.
     */
    final void refreshData() {
        if (isActivityAlive()) {
            // The list scrolls to the top before page 1 replaces its contents.
            sqRecyclerview.smoothScrollToPosition(0);
            resetAndLoad();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private void resetAndLoad() {
        // Example: after two loaded pages pageIndex is 3. A refresh sets it back to 1, so page 1
        // is fetched and showCityList clears the old rows.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every visit to the screen, the first included, starts a refresh through the layout, and
        // that refresh reloads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that receives this
        // activity as its view, then injects this activity.
        DaggerSimpleOpenCityComponent.builder()
                .appComponent(appComponent)
                .openCityModule(new SimpleOpenCityModule(this))
                .build()
                .injectSimpleOpenCityActivity(this);
    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh indicator is ended here; load-more is finished in showCityList.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCityList(BaseResponse<List<SimpleOpenCityBean>> response, int curPage) {
        // There are three outcomes: success updates the list, an expired login logs the user out,
        // and any other failure shows an error toast with the given fallback text.
        if (ResponseUtils.isSuccess(response)) {
            // Page 1 always clears the list first, so an empty first page leaves the screen empty
            // and pageIndex stays 1.
            if (curPage == 1) {
                cities.clear();
                if (response.getData() != null
                        && response.getData().size() > 0) {
                    cities.addAll(response.getData());
                    pageIndex++;
                }
            } else {
                // Example: page 1 with 10 cities gives 10 rows and pageIndex 2. Page 2 with 5
                // cities gives 15 rows and pageIndex 3. An empty page 3 adds nothing and pageIndex
                // stays 3.
                if (response.getData() != null
                        && response.getData().size() > 0) {
                    cities.addAll(response.getData());
                    cityAdapter.notifyDataSetChanged();
                    pageIndex++;
                }
            }
        cityAdapter.notifyDataSetChanged();

            // Both indicators are stopped whichever kind of request produced this page.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        } else if (ResponseUtils.isLoginExpired(response)) {
            ResponseUtils.logout(true, activity);
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_simple_open_city;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.open_city));
        ivToolbarLeft.setImageResource(R.drawable.nav_goback);

        // The adapter and the cities list must exist before onResume's refresh can deliver data to
        // showCityList.
        initAdapter();
        initRefresh();
    }

    @OnClick(R.id.fl_toolbar_left)
    public void onViewClicked() {
        if (CommonUtils.isDoubleClick())
            return;
        finish();
    }

    private void returnSelectedCity(SimpleOpenCityBean bean) {
        // The result carries the city's region_id under Key_city_id and its name under
        // Key_city_name, so the receiver must read these exact keys.
        Bundle mBundle = new Bundle();
        mBundle.putInt("Key_city_id", bean.getRegion_id());
        mBundle.putString("Key_city_name", bean.getCity());
        // 返回到申请入驻
        Intent intent = new Intent(this, ApplyRiderActivity.class);
        intent.putExtras(mBundle);
        // The class named in the Intent starts nothing here; only its extras reach the caller
        // along with RESULT_OK.
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }
}
