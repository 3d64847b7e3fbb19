/*
 * On a tab tap in NavOrderListFragment, shows the child at that index and passes it a Message with
 * what 0 and arg1 1 through setData. No permission check is posted, and reselecting a tab does
 * nothing.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.os.Message;

import com.quataro.youdaqishi.app.base.BaseSupportFragment;

class NavOrderTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    final NavOrderListFragment fragment;

    NavOrderTabListener(NavOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        fragment.showHideFragment(fragment.fragments[position]);
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        ((BaseSupportFragment) fragment.fragments[position]).setData(message);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
