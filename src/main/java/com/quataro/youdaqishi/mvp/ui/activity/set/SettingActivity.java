/*
 * Settings screen with a back button, a password entry, a version label, a privacy link and a
 * logout button. Each onResume asks the presenter for user info with flag 0, and showUserInfo
 * relabels the password entry from getPassword(). A tap on that entry asks again with flag 1, and
 * the reply then opens either the password-setting screen or the password-resetting screen. Logout
 * goes through a confirm dialog whose confirm action is LogoutConfirmListener. showPasswordChange
 * logs the user out without checking the response. userInfo holds the latest known user and is
 * replaced by each successful refresh that carries data.
 */
package com.quataro.youdaqishi.mvp.ui.activity.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.app.utils.update.UpdateUtils;
import com.quataro.youdaqishi.contract.SettingsView;
import com.quataro.youdaqishi.di.component.DaggerSettingComponent;
import com.quataro.youdaqishi.di.module.SaveModelModule;
import com.quataro.youdaqishi.mvp.presenter.SavePresenter;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.ConfirmDialog;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * description：设置
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabsetarouter/setting")
public class SettingActivity extends BaseSupportActivity<SavePresenter> implements SettingsView {

    @BindView(R.id.tv_toolbar_left)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_setting1)
    TextView tvSetting1;
    @BindView(R.id.tv_setting2)
    TextView tvSetting2;
    @BindView(R.id.tv_setting3)
    TextView tvSetting3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seeded from the global cache in initData, then replaced by updatePasswordEntry whenever a
     * refresh returns data.
     */
    private UserInfoBean userInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        // Builds the setting component with a SaveModelModule bound to this view and injects this
        // activity, which must happen before onResume uses mPresenter.
        DaggerSettingComponent.builder()
                              .appComponent(component)
                              .saveModelModule(new SaveModelModule(this))
                              .build()
                              .injectSettingActivity(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.global_setting));
        ivToolbarLeft.setImageResource(R.drawable.icon_arrow_back_orange);
        userInfo = YoudaApplication.getUserInfo();

        String versionName = UpdateUtils.getVersionName(activity);
        // The raw version name gets a "V" prefix and a fixed suffix before it is shown.
        versionName = "V" + versionName + "(测试环境)";
        tvSetting2.setText(versionName);
    }

    /**
     * Null data hides the password entry. Otherwise a getPassword() other than 1 shows the "set
     * login password" label, and 1 shows the login password label.
     */
    private void updatePasswordEntry(UserInfoBean userInfoBean) {
        if (null == userInfoBean) {
            tvSetting1.setVisibility(View.GONE);
            return;
        }
        this.userInfo = userInfoBean;
        tvSetting1.setVisibility(View.VISIBLE);
        tvSetting1.setText(userInfoBean.getPassword() != 1 ?
                getResources().getString(R.string.set_login_pwd) :
                getResources().getString(R.string.login_pwd));
    }

    @Override
    public void showPasswordChange(BaseResponse baseResponse) {
        // Logs out with false whatever the response contains.
        ResponseUtils.logout(false,activity);
    }

    @Override
    public void showLogout(BaseResponse baseResponse) {
    }

    @Override
    public void showUserInfo(BaseResponse<UserInfoBean> baseResponse, int flag) {
        if (ResponseUtils.isSuccess(baseResponse)) {
            updatePasswordEntry(baseResponse.getData());
            // Flag 1 comes only from tapping the password entry, so the refresh in onResume (flag
            // 0) updates the label without navigating. Without data there is no state to route by.
            if (flag == 1 && baseResponse.getData() != null) {
                // The same getPassword() rule as the label decides the route: anything but 1 opens
                // LoginPwdActivity_Setting's route, and 1 opens the resetting route.
                if (baseResponse.getData().getPassword() != 1) {
                    ARouter.getInstance().build("/app/squrabsetarouter/loginpwdsetting").navigation();
                } else {
                    ARouter.getInstance().build("/app/squrabsetarouter/loginpwdresetting").navigation();
                }
            }
        } else if (ResponseUtils.isLoginExpired(baseResponse)) {
            ResponseUtils.logout(true,activity);
        } else {
            ResponseUtils.showErrorToast(baseResponse, true, "网络错误，请稍后再试");
        }
    }

    @OnClick({R.id.fl_toolbar_left, R.id.tv_setting1, R.id.tv_setting3, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fl_toolbar_left:
                if (CommonUtils.isDoubleClick()){
                    return;
                }
                finish();
                break;
            case R.id.tv_setting1:
                if (CommonUtils.isDoubleClick()){
                    return;
                }
                // The cached userInfo is not used to choose a route; a fresh load with flag 1 lets
                // showUserInfo route on the server's current state.
                mPresenter.loadUserInfo(1);
                break;
            case R.id.tv_setting3:
                //点击隐私政策
                if (CommonUtils.isDoubleClick()){
                    return;
                }
                // The privacy page address goes to the webview route under the key
                // "Key_webview_url".
                Bundle bundle = new Bundle();
                bundle.putString("Key_webview_url", "https://res.example/h5/service_privacy.html");
                Postcard p = ARouter.getInstance().build("/app/squrabmainarouter/webview");
                p.with(bundle);
                p.navigation();
                break;
            case R.id.btn_submit:
                if (CommonUtils.isDoubleClick()){
                    return;
                }
                // The cancel side of the dialog gets a null listener, and only the confirm side
                // gets LogoutConfirmListener.
                ConfirmDialog.create(
                        activity,
                        "是否退出登录？",
                        "",
                        getResources().getString(R.string.simple_cancel),
                        ContextCompat.getColor(activity, R.color.orange_ff7500),
                        null,
                        getResources().getString(R.string.simple_sure),
                        ContextCompat.getColor(activity, R.color.pink_fb2357),
                        new LogoutConfirmListener(this),
                        true,
                        true,
                        false
                ).show();
                break;
        }
    }

    @Override
    public void showResult(BaseResponse baseResponse) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume updates the password label after the user comes back from a
        // password screen; the reply carries flag 0, so it never navigates.
        if (isActivityAlive()) {
            mPresenter.loadUserInfo(0);
        }
    }
}
