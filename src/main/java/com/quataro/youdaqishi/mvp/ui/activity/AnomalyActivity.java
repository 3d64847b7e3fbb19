/*
 * Runs a timed readiness check for a rider and shows each result as a row that the presenter
 * updates. Starting a run first asks the presenter for user info when isActivityAlive() is true.
 * showUserInfo then stores the reply and calls startCheck. startCheck ticks every two seconds, and
 * each of ticks 0 to 8 settles one item and marks the next as being checked. updateCheckState adds
 * to a shared failure count that colours the header, and the last tick disposes the subscription.
 * Tapping a row's action opens the matching system settings screen or app page, while scrolling
 * fades the toolbar and shifts the header.
 */
package com.quataro.youdaqishi.mvp.ui.activity;

import timber.log.Timber;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.base.YoudaApplication;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.UserInfoBean;
import com.quataro.youdaqishi.app.data.multi.anomaly.AnomalyContentBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DecimalFormatUtils;
import com.quataro.youdaqishi.app.utils.DialogUtils;
import com.quataro.youdaqishi.app.utils.SettingsUtils;
import com.quataro.youdaqishi.app.utils.notificationutils.NotificationHelper;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.UserInfoView;
import com.quataro.youdaqishi.di.component.DaggerAnomalyComponent;
import com.quataro.youdaqishi.di.module.AnomalyModule;
import com.quataro.youdaqishi.mvp.presenter.AnomalyPresenter;
import com.quataro.youdaqishi.mvp.ui.multiadapter.MultiAnomalyAdapter;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.CounterView;
import com.quataro.youdaqishi.mvp.ui.widget.MaxRecyclerView;
import com.quataro.youdaqishi.mvp.ui.widget.ObservableScrollView;
import com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar.BubbleWaveLoadingView;
import com.quataro.youdaqishi.mvp.ui.widget.myprogress.progressbar.CircleBarView;
import com.zhy.autolayout.AutoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Registered as an ARouter destination. As UserInfoView it receives presenter callbacks, and as
 * the adapter's InvalidPermissionsListener it receives row action taps.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabrebuildmainarouter/anomaly")
public class AnomalyActivity extends BaseSupportActivity<AnomalyPresenter> implements UserInfoView, MultiAnomalyAdapter.InvalidPermissionsListener {

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.auto_toolbar)
    AutoToolbar autoToolbar;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.tv_progress)
    CounterView tvProgress;
    @BindView(R.id.tv_check_status)
    TextView tvCheckStatus;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.wave_progress)
    BubbleWaveLoadingView waveProgress;
    @BindView(R.id.circle_barview)
    CircleBarView circleBarview;
    @BindView(R.id.lv_header)
    LinearLayout lvHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    /**
     * Set by startCheck and cleared by disposeCheck. The check button treats a non-null value as a
     * run in progress and cancels it instead of starting a new one.
     */
    private Disposable checkDisposable;
    /**
     * Failed items in the current run. It is reset to zero when a run starts or is cancelled, and
     * is raised only through updateCheckState.
     */
    private int invalidCount;

    /**
     * Returns true only when the GPS provider is on and fine location permission is granted. With
     * GPS off, the permission is never consulted.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // Stops the interval before teardown so no tick touches views or the presenter afterwards.
        disposeCheck();
        super.onDestroy();
    }

    @OnClick({R.id.fl_toolbar_left, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                // Rapid repeated taps are dropped through CommonUtils.isDoubleClick.
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.btn_check:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                // A live run is cancelled. The rings go back to zero, the counter animates from
                // its current text to 0, the failure count is cleared, and the header turns red
                // with the button offering a new run.
                if (checkDisposable != null) {
                    disposeCheck();
                    circleBarview.animateProgress(0, 0);
                    waveProgress.animateProgress(0, 100);
                    animateCounter(tvProgress, tvProgress.getText().toString(), "0", 100);
                    invalidCount = 0;
                    tvCheckStatus.setText("尚未开启检测");
                    btnCheck.setText("重新检测");
                    lvHeader.setBackgroundResource(R.drawable.bg_moving_red);
                } else {

                    // Both rings are reset to zero before a new run starts.
                    circleBarview.animateProgress(0, 0);
                    waveProgress.animateProgress(0, 100);

                    // When isActivityAlive() is true, user info is requested instead. The run
                    // then starts from showUserInfo, and only on a successful response.
                    if (isActivityAlive()) {
                        mPresenter.loadUserInfo();
                        return;
                    }
                    // Without the user-info step, any loading dialog is closed and the run starts
                    // at once.
                    DialogUtils.dismissLoading();
                    startCheck();
                }
                break;
        }
    }

    private void disposeCheck() {
        // Disposes and nulls only a subscription that is still active, so calling it again after a
        // dispose changes nothing.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
            checkDisposable = null;
        }
    }

    @Override
    protected boolean useImmersionBar() {
        // Draws dark status bar icons without fitting system windows.
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with an AnomalyModule made from this activity and injects
        // into it.
        DaggerAnomalyComponent.builder()
                .appComponent(appComponent)
                .anomalyModule(new AnomalyModule(this))
                .build()
                .injectAnomalyActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_anomaly;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivToolbarLeft.setImageResource(R.drawable.ic_arrow_back);
        toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.white_normal));
        toolbarTitle.setText(getString(R.string.anomaly_check));
        initScrollListener();

        // The ring maximum matches the 100 that startCheck animates to, so progress runs on a 0 to
        // 100 scale.
        circleBarview.setMaxNum(100f);
        mPresenter.initAdapter();
        // When isActivityAlive() is true, the first run waits for loadUserInfo and showUserInfo;
        // otherwise it starts straight away.
        if (isActivityAlive()) {
            mPresenter.loadUserInfo();
            return;
        }
        startCheck();
    }

    private void initScrollListener() {
        final float totalOffset = getResources().getDimension(R.dimen.nw_toolbar_total_offset);
        final float contentOffset = getResources().getDimension(R.dimen.nw_toolbar_content_offset);
        scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView source, int x, int y, int oldx, int oldy) {
                // The header follows 60% of the scroll distance, and past contentOffset the
                // distance is rescaled. For example, with contentOffset 100, totalOffset 200 and y
                // 250, resultOffset is 150 and the header offset becomes 100 + 150 × 100 / 120 =
                // 225.
                float resultOffset = y * 0.6f;
                if (resultOffset > contentOffset) {
                    updateHeaderOffset(contentOffset + resultOffset * (totalOffset - contentOffset) / (totalOffset * 0.6f));
                } else {
                    updateHeaderOffset(resultOffset);
                }
                updateToolbarAlpha(y, totalOffset);
            }

            @Override
            public void touchEvent(MotionEvent event) {
            }
        });
    }

    void updateHeaderOffset(float offset) {
        // The coloured header moves up by the full offset while the inner header moves down by
        // half of it.
        lvHeader.setTranslationY(-offset);
        llHeader.setTranslationY(offset / 2);
    }

    void updateToolbarAlpha(int y, float totalOffset) {
        // Alpha grows linearly with scroll up to totalOffset and stays at 255 beyond it. For
        // example, y 100 with totalOffset 200 gives 0.5 × 255, which truncates to 127.
        int alpha = (int) (Math.min(Math.abs(y), Math.abs(totalOffset)) / Math.abs(totalOffset) * 255);
        autoToolbar.getBackground().setAlpha(alpha);
        // From alpha 156 upward the toolbar is mostly opaque, so the arrow and title switch to
        // dark. The two branches together cover every int.
        if (alpha >= 156) {
            ivToolbarLeft.setImageResource(R.drawable.ic_arrow_back_black);
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.black_normal));
        } else if (alpha <= 155) {
            ivToolbarLeft.setImageResource(R.drawable.ic_arrow_back);
            toolbarTitle.setTextColor(ContextCompat.getColor(activity, R.color.white_normal));
        }
    }

    private void startCheck() {
        // The rings and counter get 16000 ms, and ticks 0 to 8 arrive two seconds apart, so tick 8
        // lands at 16000 ms as the counter reaches 100.
        waveProgress.animateProgress(100, 16000);
        circleBarview.animateProgress(100, 16000);
        animateCounter(tvProgress, "0", "100", 16000);
        invalidCount = 0;
        tvInvalid.setText("0");
        tvCheckStatus.setText("正在检测…");
        btnCheck.setText("取消检测");
        lvHeader.setBackgroundResource(R.drawable.bg_moving_blue);
        try {
            // interval emits 0 at once and then one number every 2000 ms. The stream is bound to
            // the activity lifecycle and observed on the main thread, because every tick updates
            // views and the presenter.
            checkDisposable = Observable.interval(0L, 2000L, TimeUnit.MILLISECONDS)
                    .compose(com.dhh.rxlifecycle2.RxLifecycle.with(this).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Long aLong) -> {
                        /*
                         * 1 : 实名认证
                         * 2 : 参与培训
                         * 4 : 网络运行情况
                         * 5 : 是否开启通知
                         * 6 : 是否开启GPS
                         * 7 : 与系统时间是否一致
                         * 8 : 音量大小
                         * 9 : 是否开启震动
                         */
                        if (aLong == 0) {
                            //检测身份验证情况
                            mPresenter.updateAnomalyItem(1, 0, "检测身份证验证情况", "");
                        } else if (aLong == 1) {
                            //判断身份验证是否异常
                            UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
                            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getDatum_status()) && "1".equals(userInfoBean.getDatum_status())) {
                                userInfoBean.getIs_train();
                            }
                            // On each failing branch, one failure is counted through
                            // updateCheckState and the row is marked. A datum_status other than
                            // empty, "-1", "0" or "1" matches no branch, so item 1 is neither
                            // marked nor counted.
                            if (userInfoBean == null) {
                                //本地获取信息失败
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(1, 3, "网络连接不正常", "");
                            } else if (TextUtils.isEmpty(userInfoBean.getDatum_status())) {
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(1, 2, "未上传", "去上传");
                            } else if ("-1".equals(userInfoBean.getDatum_status())) {
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(1, 2, "未上传", "去上传");
                            } else if ("0".equals(userInfoBean.getDatum_status())) {
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(1, 2, "认证审核中", "查看");
                            } else if ("1".equals(userInfoBean.getDatum_status())) {
                                mPresenter.updateAnomalyItem(1, 1, "已上传", "");
                            }
                            //检测培训考试情况
                            mPresenter.updateAnomalyItem(2, 0, "检测培训情况", "");
                        } else if (aLong == 2) {
                            // Training passes only when datum_status is "1" and getIs_train()
                            // equals 1. An empty status, "-1", "0" under review, or "1" without
                            // training all fail. An unknown status matches nothing and leaves item
                            // 2 unmarked.
                            UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
                            if (userInfoBean != null) {
                                if (TextUtils.isEmpty(userInfoBean.getDatum_status())) {
                                    updateCheckState(1, "", false);
                                    mPresenter.updateAnomalyItem(2, 2, "未通过培训", "查看");
                                } else if ("-1".equals(userInfoBean.getDatum_status())) {
                                    updateCheckState(1, "", false);
                                    mPresenter.updateAnomalyItem(2, 2, "未通过培训", "查看");
                                } else if ("1".equals(userInfoBean.getDatum_status()) && userInfoBean.getIs_train() != 1) {
                                    updateCheckState(1, "", false);
                                    mPresenter.updateAnomalyItem(2, 2, "未通过培训", "查看");
                                } else if ("0".equals(userInfoBean.getDatum_status())) {
                                    updateCheckState(1, "", false);
                                    mPresenter.updateAnomalyItem(2, 2, "未通过培训", "查看");
                                } else if ("1".equals(userInfoBean.getDatum_status()) && userInfoBean.getIs_train() == 1) {
                                    mPresenter.updateAnomalyItem(2, 1, "已通过培训", "");
                                }
                            } else {
                                //本地获取信息失败
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(2, 3, "网络连接不正常", "");
                            }
                            //检测网络运行情况
                            mPresenter.updateAnomalyItem(4, 0, "检测网络运行情况", "");
                        } else if (aLong == 3) {
                            // A network type of 0 from CommonUtils.getNetworkType counts as no
                            // connection.
                            if (CommonUtils.getNetworkType(activity) != 0) {
                                mPresenter.updateAnomalyItem(4, 1, "网络连接正常", "");
                            } else {
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(4, 2, "网络连接不正常", "去连接");
                            }
                            //检测通知设置情况
                            mPresenter.updateAnomalyItem(5, 0, "检测通知设置情况", "");
                        } else if (aLong == 4) {
                            // This passes only when notifications are enabled and the overlay
                            // permission is granted; lacking either one is a failure.
                            if (NotificationHelper.areNotificationsEnabled(activity) && NotificationHelper.hasOverlayPermission(activity)) {
                                mPresenter.updateAnomalyItem(5, 1, "已开启", "");
                            } else {
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(5, 2, "未开启", "去开启");
                            }
                            //检测GPS定位及设置情况
                            mPresenter.updateAnomalyItem(6, 0, "检测GPS定位及设置情况", "");
                        } else if (aLong == 5) {
                            if (isLocationEnabled()) {
                                mPresenter.updateAnomalyItem(6, 1, "已开启", "");
                            } else {
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(6, 2, "未开启", "去开启");
                            }
                            //检测与系统时间是否一致
                            mPresenter.updateAnomalyItem(7, 0, "检测与系统时间是否一致", "");
                        } else if (aLong == 6) {
                            UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
                            if (userInfoBean != null) {
                                // The server value getNow() is multiplied by 1000 and compared
                                // with the presenter's start time, and a gap within ±10000 passes.
                                // For example, getNow() 1000.5 against a start time of 1000000
                                // gives 500, which is inside the range.
                                double serverNow = userInfoBean.getNow();
                                double result = DecimalFormatUtils.subtract(DecimalFormatUtils.multiply(1000, serverNow), mPresenter.getStartTime());
                                if (result >= -10000 && result <= 10000) {
                                    mPresenter.updateAnomalyItem(7, 1, "与系统时间一致", "");
                                } else {
                                    updateCheckState(1, "", false);
                                    mPresenter.updateAnomalyItem(7, 2, "与系统时间不一致", "去修改");
                                }
                            } else {
                                //本地获取信息失败
                                updateCheckState(1, "", false);
                                mPresenter.updateAnomalyItem(7, 3, "网络连接不正常", "");
                            }
                            //检测音量大小
                            mPresenter.updateAnomalyItem(8, 0, "检测音量大小", "");
                        } else if (aLong == 7) {
                            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                            // Notification volume becomes a percentage: the ratio to two places,
                            // times 100. For example, 3 of 15 gives 0.2 and 20, which is not above
                            // 30, so it is reported as too low. Exactly 0 is reported as muted.
                            double audioMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
                            double audioValue = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
                            double volumeRatio = DecimalFormatUtils.divide(audioValue, audioMax, 2);
                            double result = DecimalFormatUtils.multiply(volumeRatio, 100);
                            if (result > 30) {
                                mPresenter.updateAnomalyItem(8, 1, "音量大小" + (int) result + "%", "");
                            } else if (result == 0) {
                                mPresenter.updateAnomalyItem(8, 2, "音量静音", "去开启");
                                updateCheckState(1, "", false);
                            } else {
                                mPresenter.updateAnomalyItem(8, 2, "音量太小", "去调整");
                                updateCheckState(1, "", false);
                            }
                            //检测震动是否开启
                            mPresenter.updateAnomalyItem(9, 0, "检测震动是否开启", "");
                        } else if (aLong == 8) {
                            // This is the final tick. Both branches pass finish true, which sets
                            // the completed texts, and a device without a vibrator adds one more
                            // failure.
                            Vibrator vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);
                            if (vibrator.hasVibrator()) {
                                mPresenter.updateAnomalyItem(9, 1, "已开启", "");
                                updateCheckState(0, "", true);
                            } else {
                                mPresenter.updateAnomalyItem(9, 2, "未开启", "去开启");
                                updateCheckState(1, "", true);
                            }
                            // Ends the run here, so no tick above 8 is ever handled and the
                            // button's next tap starts a fresh run.
                            disposeCheck();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while building and subscribing the stream land here; they are
            // logged.
            e.printStackTrace();
            Timber.d(TAG, e.getMessage() + "");
        }
    }

    private void updateCheckState(int count, String checkStatus, boolean finish) {
        // Adds count to the running total and shows it. The header turns red as soon as any
        // failure is counted and stays blue while the total is 0. An empty checkStatus leaves the
        // status text alone, while finish overwrites it with the completed text.
        invalidCount = invalidCount + count;
        tvInvalid.setText(invalidCount + "");
        lvHeader.setBackgroundResource(invalidCount > 0 ? R.drawable.bg_moving_red : R.drawable.bg_moving_blue);
        if (!TextUtils.isEmpty(checkStatus)) {
            tvCheckStatus.setText(checkStatus);
        }
        if (finish) {
            tvCheckStatus.setText("完成检测");
            btnCheck.setText("重新检测");
        }
    }

    private void animateCounter(CounterView tvProgress, String oldCount, String newCount, int duration) {
        // newCount must parse as an int, and a non-empty oldCount as a float, or parsing throws.
        // An empty oldCount just sets the text. Equal values animate nothing, so cancelling at "0"
        // leaves the counter as it is.
        int newCountInt = Integer.parseInt(newCount);
        if (TextUtils.isEmpty(oldCount)) {
            tvProgress.setText(newCount);
        } else {
            float oldCountFloat = Float.parseFloat(oldCount);
            double result = DecimalFormatUtils.subtract(oldCountFloat, newCountInt);
            if (result > 0) {
                tvProgress.animateTo(oldCountFloat, newCountInt, duration, CounterView.formatPattern(0));
            } else if (result < 0) {
                tvProgress.animateTo(oldCountFloat, newCountInt, duration, CounterView.formatPattern(0));
            }
        }
    }

    /**
     * Both loading callbacks are empty; this class closes the loading dialog through DialogUtils
     * instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Fails on a null intent before starting it through ArmsUtils.
     */
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showUserInfo(BaseResponse<UserInfoBean> response, int checkType) {
        if (ResponseUtils.isSuccess(response)) {
            YoudaApplication.setUserInfo(response.getData());
            //继续触发动画
            startCheck();
        } else if (ResponseUtils.isLoginExpired(response)) {
            ResponseUtils.logout(true, activity);
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    @Override
    public void setAdapter(MultiAnomalyAdapter adapter) {
        // The list uses a linear layout manager, and the adapter gets an AnomalyGridSpanSizeLookup
        // before it is refreshed and the loading dialog is closed.
        recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        recyclerview.setAdapter(adapter);
        adapter.setSpanSizeLookup(new AnomalyGridSpanSizeLookup(this, adapter));
        adapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }

    @Override
    public MultiAnomalyAdapter.InvalidPermissionsListener getAnomalyItem() {
        // The activity itself handles the adapter's row action taps through onTodoClick.
        return this;
    }

    @Override
    public void onTodoClick(AnomalyContentBean anomalyContentBean) {
        // Item ids match those used in startCheck, so 3 never arrives and has no case.
        switch (anomalyContentBean.getiID()) {
            case 1:
                //去上传，或审核中，或未通过（去上传）
                ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                break;
            case 2:
                // This repeats the training check to choose a page. It opens the training page
                // only for datum_status "1" without training, and the application page for an
                // empty status, "-1" or "0". Passed training, an unknown status or missing user
                // info opens nothing.
                UserInfoBean userInfoBean = YoudaApplication.getUserInfo();
                if (userInfoBean != null) {
                    if (TextUtils.isEmpty(userInfoBean.getDatum_status())) {
                        ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                    } else if ("-1".equals(userInfoBean.getDatum_status())) {
                        ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                    } else if ("1".equals(userInfoBean.getDatum_status()) && userInfoBean.getIs_train() != 1) {
                        ARouter.getInstance().build("/app/squrabapplyriderarouter/ridertrain").navigation();
                    } else if ("0".equals(userInfoBean.getDatum_status())) {
                        ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                    } else if ("1".equals(userInfoBean.getDatum_status()) && userInfoBean.getIs_train() == 1) {
                    }
                }
                break;
            case 4:
                // Items 4 to 9 each open a system settings screen, except 5, which goes through
                // SettingsUtils for notification settings.
                launchActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            case 5:
                SettingsUtils.openNotificationSettings(activity);
                break;
            case 6:
                launchActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 7:
                launchActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                break;
            case 8:
                launchActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
                break;
            case 9:
                // Items 8 and 9 both open sound settings.
                launchActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
                break;
        }
    }
}
