/*
 * Hosts two child order fragments under a two-tab layout, with a toolbar whose left button posts
 * on the drawer tag. initData sets the title and icon, then calls loadFragments, which adds or
 * reuses the children and calls initTabs to fill the tab bar and install NavMainTabListener. That
 * listener switches children by tab index. The EventBus subscriber switchToTab lets other code
 * switch tabs after a 200 ms delay, rebuilding children and tabs if the tab bar is not set up yet.
 * initData relies on the view fields set by the generated binding.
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
import com.jess.arms.widget.autolayout.AutoAppBarLayout;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportFragment;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DelayUtils;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderHomeFragment;
import com.quataro.youdaqishi.mvp.ui.fragment.main.OrderListFragment;
import com.quataro.youdaqishi.mvp.ui.widget.BadgeTabEntity;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NavMainFragment extends BaseSupportFragment {
    @BindView(R.id.toolbar_top_title)
    TextView toolbar_top_title;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.auto_toolbar)
    AutoToolbar autoToolbar;
    @BindView(R.id.ctl_tablayout)
    CommonTabLayout<BadgeTabEntity> ctlTablayout;
    @BindView(R.id.appbar)
    AutoAppBarLayout appbar;

    /**
     * The index is the tab position. The tab listener and switchToTab look children up by
     * this index, so the size must stay 2.
     */
    ISupportFragment[] fragments = new ISupportFragment[2];

    /**
     * Tab entries in tab order. initTabs fills it with two entries, and switchToTab compares its
     * size with the tab layout's count to tell whether tabs exist.
     */
    ArrayList<BadgeTabEntity> tabItems = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing from its
     * arguments.
     */
    public static NavMainFragment newInstance() {
        NavMainFragment fragment = new NavMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * position is used as both the child index and the tab index, so only 0 or 1 is valid.
     */
    @Subscriber(tag = "com.quataro.youdaqishi.eventbustag_mainactivity_fragment")
    private void switchToTab(int position){
        // Skipped while the hosting activity is finishing, so no switch is scheduled on a closing
        // screen.
        if (!mActivity.isFinishing()) {

            // Posts 0 on the drawer tag before switching; the toolbar button posts 1 on the same
            // tag.
            EventBus.getDefault().post(
                    0,
                    "com.quataro.youdaqishi.open_drawlayout");

            // The switch runs 200 ms later, so the fragment may be detached or hidden by the time
            // it fires.
            DelayUtils.delay(200, new DelayUtils.DelayCallback() {
                @Override
                public void onDelayFinished(long delayMillis) {
                    // Returns early so a late callback does not touch the children or tabs of a
                    // fragment that is no longer added or shown.
                    if (!isAdded() || !isSupportVisible()) {
                        return;
                    }
                    // If the tab count differs from tabItems, the tabs are not set up yet. In that
                    // case children and tabs are rebuilt with position shown, instead of
                    // switching.
                    if (ctlTablayout == null || ctlTablayout.getTabCount() != tabItems.size()) {
                        loadFragments(position);
                    } else {
                        // 切换子Fragment
                        showHideFragment(fragments[position]);
                        // Keeps the tab bar on the same index as the child just shown.
                        ctlTablayout.setCurrentTab(position);
                        ctlTablayout.notifyDataSetChanged();
                    }
                    //显示完会取消
                    DelayUtils.cancel();
                }
            });
        }
    }

    /**
     * Ignores any data passed in; this fragment takes no messages through setData.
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
        return inflater.inflate(R.layout.fragment_nav_main, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_top_title.setText("示例配送");
        ivToolbarLeft.setImageResource(R.drawable.ic_drawer);
        // The first load shows the child at index 0.
        loadFragments(0);
    }

    @OnClick({R.id.fl_toolbar_left, R.id.action_switch})
    public void onViewClicked(View view) {
        // Only fl_toolbar_left has a case; any other view id does nothing here.
        switch (view.getId()) {
            case R.id.fl_toolbar_left: {
                //防止重复点击
                if (CommonUtils.isDoubleClick())
                    return;

                //打开左侧拉
                EventBus.getDefault().post(
                        1,
                        "com.quataro.youdaqishi.open_drawlayout");
                break;
            }
        }
    }


    /**
     * position is the child shown first when children are newly added. If an OrderHomeFragment already
     * exists, the existing children are reused and nothing new is added. Status 1 goes to the home
     * child and 2 to the list child.
     */
    final void loadFragments(int position) {
        // OrderHomeFragment's presence marks a restored state. Looking up the existing children
        // then avoids adding a second pair on top of them.
        if (findChildFragment(OrderHomeFragment.class) == null) {
            Bundle homeBundle = new Bundle();
            homeBundle.putInt("Key_order_status", 1);
            Bundle listBundle = new Bundle();
            listBundle.putInt("Key_order_status", 2);

            fragments[0] = OrderHomeFragment.newInstance(homeBundle);
            fragments[1] = OrderListFragment.newInstance(listBundle);

            // Adds both children to fl_container and shows only fragments[position]. The array
            // order is what tab indices map to.
            loadMultipleRootFragment(R.id.fl_container, position, fragments);
        } else {
            fragments[0] = findChildFragment(OrderHomeFragment.class);
            fragments[1] = findChildFragment(OrderListFragment.class);
        }
        // Runs on both paths, so every call rebuilds the tabs and installs a new tab listener.
        initTabs();
    }

    /**
     * Fills tabItems with the nav_main_order_pool and nav_main_order_over titles, in the same
     * order as the fragments array. It then hands them to the tab layout and installs a
     * NavMainTabListener that switches children by the selected index.
     */
    private void initTabs(){
        if (tabItems != null) {
            tabItems = new ArrayList<>();
        }else {
            tabItems.clear();
        }
        tabItems.add(new BadgeTabEntity(com.jess.arms.utils.ArmsUtils.getString(mActivity, R.string.nav_main_order_pool)));
        tabItems.add(new BadgeTabEntity(com.jess.arms.utils.ArmsUtils.getString(mActivity, R.string.nav_main_order_over)));

        ctlTablayout.setTabData(tabItems);
        // Selects tab 0 whatever position was passed to loadFragments.
        ctlTablayout.setCurrentTab(0);
        ctlTablayout.setIndicatorAnimEnable(true);

        ctlTablayout.setOnTabSelectListener(new NavMainTabListener(this));
    }

}
