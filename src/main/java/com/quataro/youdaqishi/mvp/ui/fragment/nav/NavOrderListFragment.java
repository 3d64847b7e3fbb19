/*
 * Shows past orders as two OrderListFragment children, done (status 3) and cancelled (status -1),
 * under a two-tab layout. A back button finishes the activity. initData sets the title and back
 * icon, then loadFragments adds or recovers the children before initTabs fills the tab bar.
 * NavOrderTabListener then switches children by tab index.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderListFragment;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.IconTabEntity;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 历史订单
 */

public class NavOrderListFragment extends BaseSupportFragment {
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.ctl_tablayout)
    CommonTabLayout ctlTablayout;

    /**
     * Maps tab index to child: 0 is done, 1 is cancelled. NavOrderTabListener reads it directly,
     * so its size must stay 2.
     */
    ISupportFragment[] fragments = new ISupportFragment[2];

    /**
     * initTabs appends to this list without clearing it, so it relies on running once per
     * instance.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads it.
     */
    public static NavOrderListFragment newInstance() {
        NavOrderListFragment fragment = new NavOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores any data passed in.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * No dependency injection is set up for this fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nav_order_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getText(R.string.nav_title_order));
        ivToolbarLeft.setImageResource(R.drawable.ic_back);

        // Children are loaded before tabs, so the fragments array is filled before any tab tap
        // reaches the listener.
        loadFragments();
        initTabs();
    }

    /**
     * Gives the tab layout the nav_order_done and nav_order_cancel titles, in the same order as
     * the fragments array, with 0 for both icon arguments.
     */
    private void initTabs(){
        tabItems.add(new IconTabEntity(com.jess.arms.utils.ArmsUtils.getString(mActivity, R.string.nav_order_done), 0, 0));
        tabItems.add(new IconTabEntity(com.jess.arms.utils.ArmsUtils.getString(mActivity, R.string.nav_order_cancel), 0, 0));

        ctlTablayout.setTabData(tabItems);
        ctlTablayout.setIndicatorAnimEnable(true);

        ctlTablayout.setOnTabSelectListener(new NavOrderTabListener(this));
    }

    /**
     * On a fresh start both children are added with index 0 shown. Otherwise the existing children
     * are taken in the order they were added, and nothing new is added.
     */
    private void loadFragments(){
        // Both children are OrderListFragment, so finding either one means a restored state.
        if (findChildFragment(OrderListFragment.class) == null) {
            Bundle doneBundle = new Bundle();
            doneBundle.putInt("Key_order_status", 3);
            Bundle cancelBundle = new Bundle();
            cancelBundle.putInt("Key_order_status", -1);

            fragments[0] = OrderListFragment.newInstance(doneBundle);
            fragments[1] = OrderListFragment.newInstance(cancelBundle);
            // Index 0, the done list, is shown first, matching the tab layout's first tab.
            loadMultipleRootFragment(R.id.fl_container, 0, fragments);
        } else {
            // Restored children are picked by position in the child fragment manager's list. This
            // relies on that list keeping the order the children were added in.
            fragments[0] = (ISupportFragment) getChildFragmentManager().getFragments().get(0);
            fragments[1] = (ISupportFragment) getChildFragmentManager().getFragments().get(1);
        }
    }

    @OnClick(R.id.fl_toolbar_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left: {
                //防止重复点击
                if (CommonUtils.isDoubleClick())
                    return;
                // Closes the whole hosting activity, not just this fragment.
                mActivity.finish();
                break;
            }
        }
    }

}
