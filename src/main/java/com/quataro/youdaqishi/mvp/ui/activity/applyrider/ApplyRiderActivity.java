/*
 * Runs the rider application screen: on start it asks the presenter for the current authentication
 * status and builds three ID-photo slots from the reply, lets the user pick a city through a
 * routed screen, and lets the user pick photos through a permission-gated chooser dialog.
 * Submitting checks the city and the photos, then either sends the stored keys at once or gets an
 * upload token and uploads the photos through the presenter. Upload outcomes come back as EventBus
 * events; each success writes its key into a slot, and once all three slots report success the
 * application is sent. The images list, regionId, qiniuToken and authStatus are shared by all
 * these paths.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.data.api.EventAction;
import com.quataro.youdaqishi.app.data.entity.BaseResponse;
import com.quataro.youdaqishi.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.youdaqishi.app.data.entity.applyrider.SubmitImageBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.app.utils.DialogUtils;
import com.quataro.youdaqishi.app.utils.PicChooserHelper;
import com.quataro.youdaqishi.app.utils.ToastUtils;
import com.quataro.youdaqishi.app.utils.UriUtils;
import com.quataro.youdaqishi.app.utils.response.ResponseUtils;
import com.quataro.youdaqishi.contract.ApplyRiderView;
import com.quataro.youdaqishi.di.component.DaggerApplyRiderComponent;
import com.quataro.youdaqishi.di.module.ApplyRiderModule;
import com.quataro.youdaqishi.mvp.presenter.ApplyRiderPresenter;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.quataro.youdaqishi.mvp.ui.widget.MaxRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoFrameLayout;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 骑手申请
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabapplyriderarouter/applyrider")
public class ApplyRiderActivity extends BaseSupportActivity<ApplyRiderPresenter> implements ApplyRiderView {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.max_recyclerview2)
    MaxRecyclerView maxRecyclerview2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Three slots in fixed order: index 0 is the front of the ID card, 1 the back, 2 the hand-held
     * photo. submit(), allImagesUploaded() and onEvent read indexes 0 to 2 directly, so they rely
     * on populateImages() having added three entries.
     */
    List<SubmitImageBean> images;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;

    /**
     * Region id of the chosen city. 0 means none, and submit() rejects that. It is set from the
     * city picker result or from the stored authentication record.
     */
    private int regionId;
    /**
     * Cached upload token. While it is null or empty, submit() fetches one first. It is cleared
     * when an upload failure message contains "expired token", so the next submit fetches a new
     * one.
     */
    private String qiniuToken;

    private BaseQuickAdapter<SubmitImageBean, BaseViewHolder> adapter;

    /**
     * Created anew by each showPicChooserDialog(). onActivityResult forwards camera and gallery
     * results to it only once it exists.
     */
    PicChooserHelper picChooser;

    /**
     * Requests camera and both storage permissions as one combined result. When granted it opens
     * the photo chooser; when denied it shows a dialog whose positive button calls
     * openAppSettings(). The two denied branches build the same dialog and differ only in how they
     * log.
     */
    @SuppressLint("CheckResult")
    final void requestPermissions() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        showPicChooserDialog();
                        // `permission.name` is granted !
                        Timber.d("%s is granted.", permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // The combined name is tested with startsWith, camera first. A name that
                        // starts with neither permission leaves the message empty, and the dialog
                        // still shows.
                        String content = "";
                        // Denied permission without ask never again
                        if (permission.name.startsWith(Manifest.permission.CAMERA)) {
                            content = getResources().getString(R.string.tip_apply_camera_and_gallery);
                        } else if (permission.name.startsWith(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            content = getResources().getString(R.string.tip_apply_gallery);
                        }
                        new AlertDialog.Builder(activity)
                                .setMessage(content)
                                .setPositiveButton(getResources().getString(R.string.txt_apply_go_setting), (dialog, which) -> openAppSettings())
                                .setNegativeButton(getResources().getString(R.string.txt_app_cancel), (dialog, which) -> {
                                })
                                .setOnCancelListener(dialog -> {
                                })
                                .show();
                        Timber.w("%s is denied. More info should be provided.", permission.name);
                    } else {
                        String content = "";
                        if (permission.name.startsWith(Manifest.permission.CAMERA)) {
                            content = getResources().getString(R.string.tip_apply_camera_and_gallery);
                        } else if (permission.name.startsWith(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            content = getResources().getString(R.string.tip_apply_gallery);
                        }
                        new AlertDialog.Builder(activity)
                                .setMessage(content)
                                .setPositiveButton(getResources().getString(R.string.txt_apply_go_setting), (dialog, which) -> openAppSettings())
                                .setNegativeButton(getResources().getString(R.string.txt_app_cancel), (dialog, which) -> {
                                })
                                .setOnCancelListener(dialog -> {
                                })
                                .show();
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Timber.d("%s is denied.", permission.name);
                    }
                });
    }

    /**
     * Index in images of the slot that the next chosen photo replaces. The choose-result listener
     * refuses any value outside 0 to size-1.
     */
    int currentImageIndex;

    /**
     * Builds a bottom dialog with gallery, camera and cancel choices. It also registers a listener
     * that puts the chosen uri into the slot at currentImageIndex and then redraws the list.
     */
    private void showPicChooserDialog() {
        picChooser = new PicChooserHelper(this, PicChooserHelper.PicType.Cover);
        picChooser.setOnChooseResultListener((throwable, uri) -> {

            SubmitImageBean imageBean;

            // The index is checked before the list is touched. An out-of-range index only shows a
            // "failed to choose photo" toast and changes nothing.
            if (currentImageIndex < 0 || currentImageIndex >= images.size()) {
                ToastUtils.showToast("选择照片失败");
                return;
            }
            imageBean = images.get(currentImageIndex);

            // The new local uri replaces the old one, and the stored url and key are dropped, so
            // the slot no longer carries the earlier server image for this picture.
            imageBean.setImagePath(uri);
            imageBean.setUrl(null);
            imageBean.setKey(null);
            images.set(currentImageIndex, imageBean);

            // The adapter is handed the same list instance, and the explicit notify redraws every
            // row.
            adapter.setNewData(images);
            adapter.notifyDataSetChanged();
        });

        View chooserView = LayoutInflater.from(this).inflate(R.layout.view_choose_image_way, null);
        TextView chooseFromGallery = chooserView.findViewById(R.id.txt_choose_image_way_from_gallery);
        TextView takePhotoImageWay = chooserView.findViewById(R.id.txt_choose_image_way_take_photo);
        Button cancelImageWay = chooserView.findViewById(R.id.btn_choose_image_way_cancel);

        Dialog chooserDialog = new Dialog(this, R.style.DialogPayTheme);
        chooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooserDialog.setContentView(chooserView);
        chooserDialog.setCanceledOnTouchOutside(true);
        chooserDialog.setCancelable(true);
        chooserDialog.show();

        // The dialog is five sixths of the screen width. On a 1080-pixel display that is 1080 -
        // 1080/6 = 1080 - 180 = 900 pixels, at 0.8 dim and anchored to the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams attributes = chooserDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        attributes.dimAmount = 0.8f;
        attributes.width = width - (width / 6);
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        chooserDialog.getWindow().setAttributes(attributes);

        // Taking a photo is handled by TakePhotoClickListener, which gets this activity and the
        // dialog so it can close it.
        takePhotoImageWay.setOnClickListener(new TakePhotoClickListener(this, chooserDialog));

        chooseFromGallery.setOnClickListener(v -> {
            if (CommonUtils.isDoubleClick()) {
                return;
            }
            // The dialog is dismissed only while the activity is not finishing. The gallery is
            // then opened through picChooser, and its result arrives in onActivityResult.
            if (!isFinishing() && chooserDialog != null)
                chooserDialog.dismiss();
            picChooser.openGallery();
        });

        cancelImageWay.setOnClickListener(v -> {
            if (CommonUtils.isDoubleClick()) {
                return;
            }
            if (!isFinishing() && chooserDialog != null)
                chooserDialog.dismiss();
        });
    }

    /**
     * Validates the input, then takes one of three paths. If every slot already reports success,
     * the stored keys are sent directly. Otherwise each slot must hold a chosen picture; then
     * either a token is fetched, and showQiniuYunKey starts the upload, or the cached token is
     * used to upload at once.
     */
    private void submit() {
        // 0 means no city came from the picker or from the stored record.
        if (regionId == 0) {
            ToastUtils.showToast("请先选择接单城市");
            return;
        }
        // When every slot reports success, nothing is uploaded. The three keys are sent in front,
        // back, hand-held order.
        if (allImagesUploaded()) {
            if (isActivityAlive()) {
                mPresenter.submitApplication(regionId
                        , images.get(0).getKey()
                        , images.get(1).getKey()
                        , images.get(2).getKey()
                );
            }
            return;
        }
        // A slot passes if it reports success or holds a newly chosen uri. The checks run front,
        // back, hand-held and stop at the first missing slot with its own toast.
        if (!images.get(0).isSuccess() && images.get(0).getImagePath() == null) {
            ToastUtils.showToast("请上传身份证正面照");
            return;
        }
        if (!images.get(1).isSuccess() && images.get(1).getImagePath() == null) {
            ToastUtils.showToast("请上传身份证反面照");
            return;
        }
        if (!images.get(2).isSuccess() && images.get(2).getImagePath() == null) {
            ToastUtils.showToast("请上传手持身份证照片");
            return;
        }

        // With no token, uploading is deferred: showQiniuYunKey stores the token from the reply
        // and starts the upload.
        if (TextUtils.isEmpty(qiniuToken)) {
            if (isActivityAlive()) {
                mPresenter.loadQiniuYunKey();
            }
        } else {
            mPresenter.uploadImages(qiniuToken, images);
        }
    }

    /**
     * True only when slots 0, 1 and 2 all report success. It reads exactly these three indexes.
     */
    private boolean allImagesUploaded() {
        return (images.get(0).isSuccess() && images.get(1).isSuccess() && images.get(2).isSuccess());
    }


    /**
     * On success it caches the token and starts uploading the current slots immediately. An
     * expired login logs out and closes the screen; any other failure shows a network-error toast.
     */
    @Override
    public void showQiniuYunKey(BaseResponse<QiniuYunKeyBean> response) {
        if (ResponseUtils.isSuccess(response)) {
            qiniuToken = response.getData().getToken();
            mPresenter.uploadImages(qiniuToken, images);
        } else if (ResponseUtils.isLoginExpired(response)) {
            ResponseUtils.logout(true, activity);
            finish();
        } else {
            ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
        }
    }

    /**
     * On success it fills the slots from the server's record. On a failed reply other than an
     * expired login it still builds three empty slots, so submit() can index them, and then shows
     * an error toast.
     */
    @Override
    public void showAuthenticationStatus(BaseResponse<AuthenticationStatusBean> response) {
        if (response == null || !ResponseUtils.isSuccess(response)) {
            if (ResponseUtils.isLoginExpired(response)) {
                ResponseUtils.logout(true, activity);
                finish();
            } else {
                populateImages(null);
                ResponseUtils.showErrorToast(response, true, "网络错误，请稍后再试");
            }
        } else {
            populateImages(response.getData());
            DialogUtils.dismissLoading();
        }
    }

    /**
     * On success it closes the loading dialog, shows the "submitted, please wait for review" toast
     * and closes the screen. An expired login only logs out; other failures show a "submit failed"
     * toast.
     */
    @Override
    public void showApplyResult(BaseResponse response) {
        if (ResponseUtils.isSuccess(response)) {
            DialogUtils.dismissLoading();
            ToastUtils.showToast("提交成功，请耐心等待客服审核");
            finish();
        } else if (ResponseUtils.isLoginExpired(response)) {
            ResponseUtils.logout(true, activity);
        } else {
            ResponseUtils.showErrorToast(response, true, "提交失败，请稍后再试");
        }
    }

    /**
     * Request 101 is the city picker launched from onViewClicked. It is read only for RESULT_OK,
     * taking "Key_city_id" (default 0, which keeps submit() blocked) and "Key_city_name". Camera
     * and gallery results go to picChooser when one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 101:
                if (resultCode != Activity.RESULT_OK)
                    return;
                if (data != null) {
                    regionId = data.getIntExtra("Key_city_id", 0);
                    String cityName = data.getStringExtra("Key_city_name");
                    tvCity.setText(cityName);
                }
                break;
            case PicChooserHelper.REQUEST_CODE_CAMERA:
            case PicChooserHelper.REQUEST_CODE_GALLERY:
                if (picChooser != null) {
                    picChooser.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
        // super is called for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Image loader for the XPopup preview. Each load is passed to CommonUtils.loadImage together
     * with this activity.
     */
    class ImagePreviewLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            CommonUtils.loadImage(activity, url, imageView);
        }
    }

    /**
     * Posts "freshUserInfo" under the refresh-status tag on every destroy, whether or not an
     * application was sent.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().post("freshUserInfo", "com.quataro.youdaqishi.eventbus_refresh_status");
        super.onDestroy();
    }

    /**
     * Receives upload outcomes on "default_tag". A success event stores the key for the slot at
     * "key_postion" (default 0). As soon as that leaves all three slots reporting success, it
     * sends the application with those keys.
     */
    @Subscriber(tag = "default_tag")
    public void onEvent(EventAction eventAction) {
        String tag = eventAction.getMessageTag();

        if ("KEY_Qiniu_SUBMIT_SUCCESS".equalsIgnoreCase(tag)) {
            Intent intent = eventAction.getIntent();
            int position = intent.getIntExtra("key_postion", 0);
            String imgKey = intent.getStringExtra("key_qiniuyun_img_key");
            // A position at or past the list size is skipped, but the all-uploaded check below
            // still runs.
            if (images != null && position < images.size()) {
                SubmitImageBean bean = images.get(position);
                bean.setKey(imgKey);
                images.set(bean.getiID(), bean);
                adapter.notifyDataSetChanged();
            }

            if (allImagesUploaded() && isActivityAlive()) {
                mPresenter.submitApplication(regionId
                        , images.get(0).getKey()
                        , images.get(1).getKey()
                        , images.get(2).getKey()
                );
            }
        } else if ("KEY_Qiniu_SUBMIT_FAIL".equalsIgnoreCase(tag) && eventAction.getIntent() != null) {
            // The failure text is shown as a toast. If it contains "expired token", the cached
            // token is also cleared. The loading dialog is closed even when no text is present.
            String imgisfail = eventAction.getIntent().getStringExtra("imgisfail");
            if (!TextUtils.isEmpty(imgisfail)) {
                if (imgisfail.contains("expired token"))
                    qiniuToken = null;
                ToastUtils.showToast(imgisfail);
            }
            DialogUtils.dismissLoading();
        }
    }

    /**
     * Each branch returns early when CommonUtils.isDoubleClick() reports true. The city row opens
     * the picker for request 101 only when authStatus is -1 (failed review) or -2 (not applied).
     * Under review (0) and approved (1) only show a toast, and any other value does nothing.
     */
    @OnClick({R.id.fl_toolbar_left, R.id.ll_city, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }

                finish();
                break;
            case R.id.ll_city:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                switch (authStatus) {
                    case 0:
                        ToastUtils.showToast("资料审核中，请耐心等待");
                        break;
                    case 1:
                        ToastUtils.showToast("您已通过审核");
                        break;
                    case -1:
                    case -2:
                        ARouter.getInstance().build("/app/squrabapplyriderarouter/simpleopencity").navigation(this, 101);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_submit:
                if (CommonUtils.isDoubleClick()) {
                    return;
                }

                submit();
                break;
        }
    }

    /**
     * 骑手申请状态  -1 审核失败  0 审核中 1 审核成功 -2 未申请
     */
    int authStatus = -2;//默认未申请

    /**
     * Only turns a stored regionId into a city name. With regionId 0 or no data it returns;
     * otherwise every entry whose region_id matches sets the text, so the last match wins. An
     * expired login logs out and closes the screen.
     */
    @Override
    public void showOpenCityList(BaseResponse<List<SimpleOpenCityBean>> listBaseResponse) {
        if (ResponseUtils.isSuccess(listBaseResponse)) {

            if (regionId == 0)
                return;

            List<SimpleOpenCityBean> listSimpleOpenCityBean = listBaseResponse.getData();
            if (listSimpleOpenCityBean == null)
                return;

            for (int i = 0; i < listSimpleOpenCityBean.size(); i++) {
                SimpleOpenCityBean bean = listSimpleOpenCityBean.get(i);
                if (bean.getRegion_id() == regionId) {
                    tvCity.setText(bean.getCity());
                }
            }

        } else if (ResponseUtils.isLoginExpired(listBaseResponse)) {
            ResponseUtils.logout(true, activity);
            finish();
        }
    }

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerApplyRiderComponent
                .builder()
                .appComponent(appComponent)
                .applyRiderModule(new ApplyRiderModule(this))
                .build()
                .injectApplyRiderActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_rider;
    }

    /**
     * Sets up the toolbar and an empty image list, then asks the presenter for the authentication
     * status. Its reply, in showAuthenticationStatus, fills the slots.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.txt_apply_rider_title));
        ivToolbarLeft.setImageResource(R.drawable.img_back_icon);

        // The adapter starts with its own empty list; images stays null until populateImages()
        // runs.
        adapter = new SubmitImageAdapter(this, R.layout.item_apply_rider, new ArrayList<>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        maxRecyclerview2.setLayoutManager(layoutManager);
        maxRecyclerview2.setAdapter(adapter);
        maxRecyclerview2.setNestedScrollingEnabled(false);

        // If the activity is not alive, the presenter is not called; the screen shows a
        // network-error toast and closes.
        if (isActivityAlive()) {
            mPresenter.checkAuthenticationStatus();
        } else {
            ToastUtils.showToast("网络异常，请稍后再试");
            finish();
        }

    }


    /**
     * Reuses or creates the list, then adds slots with ids 0, 1 and 2. A null record, or one
     * missing front, back or hand, gives empty slots and an enabled submit button. Otherwise
     * authStatus and regionId come from the record, the slots get its stored url and key, and the
     * button is enabled only for -1.
     */
    private void populateImages(AuthenticationStatusBean bean) {

        if (images == null) {
            images = new ArrayList<>();
        } else {
            images.clear();
        }

        if (bean == null || bean.getFront() == null || bean.getBack() == null || bean.getHand() == null) {
            images.add(new SubmitImageBean(0, R.drawable.positive_id_card, "身份证正面照", null, null, null));
            images.add(new SubmitImageBean(1, R.drawable.opposite_id_card, "身份证反面照", null, null, null));
            images.add(new SubmitImageBean(2, R.drawable.hand_holding_id_card, "本人手持身份证", null, null, null));
            btnSubmit.setText("提交认证");
            btnSubmit.setEnabled(true);
        } else {
            authStatus = bean.getStatus();//-1 审核失败  0 审核中 1 审核成功
            regionId = bean.getRegion_id();
            // A status outside -1, 0 and 1 adds no slots and leaves the button as it was.
            switch (authStatus) {
                case -1://-1 审核失败
                    images.add(new SubmitImageBean(0, R.drawable.positive_id_card, "身份证正面照", null, bean.getFront().getUrl(), bean.getFront().getKey()));
                    images.add(new SubmitImageBean(1, R.drawable.opposite_id_card, "身份证反面照", null, bean.getBack().getUrl(), bean.getBack().getKey()));
                    images.add(new SubmitImageBean(2, R.drawable.hand_holding_id_card, "本人手持身份证", null, bean.getHand().getUrl(), bean.getHand().getKey()));
                    btnSubmit.setText("重新提交");
                    btnSubmit.setEnabled(true);
                    break;
                case 0://0 审核中
                    images.add(new SubmitImageBean(0, R.drawable.positive_id_card, "身份证正面照", null, bean.getFront().getUrl(), bean.getFront().getKey()));
                    images.add(new SubmitImageBean(1, R.drawable.opposite_id_card, "身份证反面照", null, bean.getBack().getUrl(), bean.getBack().getKey()));
                    images.add(new SubmitImageBean(2, R.drawable.hand_holding_id_card, "本人手持身份证", null, bean.getHand().getUrl(), bean.getHand().getKey()));
                    btnSubmit.setText("资料审核中");
                    btnSubmit.setEnabled(false);
                    break;
                case 1://1 审核成功
                    images.add(new SubmitImageBean(0, R.drawable.positive_id_card, "身份证正面照", null, bean.getFront().getUrl(), bean.getFront().getKey()));
                    images.add(new SubmitImageBean(1, R.drawable.opposite_id_card, "身份证反面照", null, bean.getBack().getUrl(), bean.getBack().getKey()));
                    images.add(new SubmitImageBean(2, R.drawable.hand_holding_id_card, "本人手持身份证", null, bean.getHand().getUrl(), bean.getHand().getKey()));
                    btnSubmit.setText("已通过审核");
                    btnSubmit.setEnabled(false);
                    break;
            }
            // With a stored region, the open-city list is loaded so that showOpenCityList can show
            // the city name.
            if (regionId != 0 && isActivityAlive()) {
                mPresenter.loadOpenCityList(1);
            }
        }

        adapter.setNewData(images);
        adapter.notifyDataSetChanged();
    }

    /**
     * Resolves the uri to a file path with UriUtils, then loads it with Glide. A half-size
     * thumbnail is shown first, the default image appears while loading or on error, and disk
     * caching is off.
     */
    final void loadImage(ImageView imageView, Uri uri) {
        String url = UriUtils.getRealPath(activity, uri);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.defalut_deliveryman)
                .error(R.drawable.defalut_deliveryman)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(activity)
                .load(url)
                .apply(options)
                .thumbnail(0.5f)
                .into(imageView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


}
