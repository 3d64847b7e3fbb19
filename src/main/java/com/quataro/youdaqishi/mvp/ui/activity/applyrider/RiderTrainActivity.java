/*
 * Shows the rider training screen. initView supplies the layout, and initData fills in the toolbar
 * title, the back icon and a contact line ending in a styled phone number. onViewClicked then
 * either closes the screen or opens the dialer. Clicks reach it through the ButterKnife binding's
 * debounced listeners, and each branch also checks CommonUtils.isDoubleClick.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.base.BaseSupportActivity;
import com.quataro.youdaqishi.app.utils.CommonUtils;
import com.quataro.youdaqishi.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

/** 新手培训
 **/
@com.alibaba.android.arouter.facade.annotation.Route(path = "/app/squrabapplyriderarouter/ridertrain")
public class RiderTrainActivity extends BaseSupportActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_quataro_phone)
    TextView tvQuataroPhone;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rider_train;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.rider_training));
        ivToolbarLeft.setImageResource(R.drawable.nav_goback);
        // Html.fromHtml renders the font tag, so the number shows blue and bold after the
        // localized prompt; it must stay equal to the number dialed in onViewClicked.
        String strText = getResources().getString(R.string.for_contact_us)
                + "<font color=\"#02B4FE\"><b>13800000000</b></font>";
        tvQuataroPhone.setText(Html.fromHtml(strText));

    }

    /**
     * Left empty: nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.fl_toolbar_left, R.id.tv_quataro_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                // A second tap that CommonUtils judges too quick is dropped, on top of the
                // listener's own debouncing.
                if (CommonUtils.isDoubleClick())
                    return;
                finish();
                break;
            case R.id.tv_quataro_phone:
                if (CommonUtils.isDoubleClick())
                    return;
                // ACTION_DIAL opens the dialer with the number filled in but places no call, so no
                // call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13800000000")));
                break;
        }
    }
}
