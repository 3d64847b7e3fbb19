/*
 * Handles a tab tap in NavMainFragment. It posts a permission-check request on the EventBus, shows
 * the child at the tapped index, and sends that child a Message with what 0 and arg1 1 through
 * setData. The index must be 0 or 1, and each child must be a BaseSupportFragment for the cast.
 */
package com.quataro.youdaqishi.mvp.ui.fragment.nav;

import android.os.Message;

import com.quataro.youdaqishi.app.base.BaseSupportFragment;

import org.simple.eventbus.EventBus;

class NavMainTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    final NavMainFragment fragment;

    NavMainTabListener(NavMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        //检查权限
        EventBus.getDefault().post("permission",
                "com.quataro.youdaqishi.eventbus_permissions_check");

        //切换并通知选中的子Fragment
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
