/*
 * Hosts the order list screen reached through its route. initData puts NavOrderListFragment into
 * fl_fragment_container as the root fragment, but only when findFragment finds none already. This
 * way a recreated activity keeps its restored fragment instead of gaining a second one.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.mvp.ui.fragment.nav.NavOrderListFragment;

import me.yokeyword.fragmentation.ISupportFragment;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabrebuildmainarouter/rebuildorderlist")
public class OrderListActivity extends BaseSupportActivity {

	/**
	 * Stays null when no order fragment existed before loadRootFragment ran.
	 */
	private ISupportFragment fragment;

	//订单Fragment
    private void loadOrderFragment() {
		fragment = findFragment(NavOrderListFragment.class);
		if (fragment == null) {
			loadRootFragment(R.id.fl_fragment_container, NavOrderListFragment.newInstance());
		}
	}
	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		loadOrderFragment();
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) { }

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return 2131427371;
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

}
