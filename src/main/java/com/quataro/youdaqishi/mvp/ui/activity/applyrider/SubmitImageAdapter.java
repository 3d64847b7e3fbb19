/*
 * Draws each image cell and handles its two taps, with behavior chosen by the activity's
 * authStatus. In -2 a cell shows either its locally picked image with a remove button or its
 * default picture. -1 works the same way but first shows a remote url for items already submitted.
 * In both states, tapping the image stores the cell's index in currentImageIndex and calls
 * requestPermissions. Removing a picture clears the item's url, key and path and writes the item
 * back to activity.images. In 0 and 1 the remote url is loaded and a tap opens an XPopup image
 * viewer.
 */
package com.quataro.youdaqishi.mvp.ui.activity.applyrider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.quataro.youdaqishi.R;
import com.quataro.youdaqishi.app.data.entity.applyrider.SubmitImageBean;
import com.quataro.youdaqishi.app.utils.CommonUtils;

import java.util.List;

class SubmitImageAdapter extends BaseQuickAdapter<SubmitImageBean, BaseViewHolder> {

    final ApplyRiderActivity activity;

    SubmitImageAdapter(ApplyRiderActivity applyRiderActivity, int layoutResId, List images) {
        super(layoutResId, images);
        this.activity = applyRiderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitImageBean item) {
        // Example: under -2, an item with an imagePath shows the remove button and loads the local
        // file through activity.loadImage. With a null or empty path, the button is hidden and
        // getDefaultImgID is shown instead.
        switch (activity.authStatus) {
            case -2:
            {
                if (item.getImagePath() != null && !"".equals(item.getImagePath())) { // 本地路径
                    helper.setVisible(R.id.fl_image_remove, true);
                    activity.loadImage(helper.getView(R.id.iv_image), item.getImagePath());
                } else { // 默认
                    helper.setVisible(R.id.fl_image_remove, false);
                    helper.setImageResource(R.id.iv_image, item.getDefaultImgID());
                }
            }
            break;

            case -1:
            {
                // A submitted item shows its remote url, with the default image as placeholder,
                // and stays removable. Any other item falls back to the same local-or-default
                // logic as -2.
                if (item.isSuccess()) { // 是否已提交成功
                    helper.setVisible(R.id.fl_image_remove, true);
                    CommonUtils.loadImageWithPlaceholder(activity, item.getUrl(), item.getDefaultImgID(),
                            helper.getView(R.id.iv_image));
                } else {
                    if (item.getImagePath() != null && !"".equals(item.getImagePath())) { // 本地路径
                        helper.setVisible(R.id.fl_image_remove, true);
                        activity.loadImage(helper.getView(R.id.iv_image), item.getImagePath());
                    } else { // 默认
                        helper.setVisible(R.id.fl_image_remove, false);
                        helper.setImageResource(R.id.iv_image, item.getDefaultImgID());
                    }
                }
            }
            break;

            case 0:
                // Status 0 hides the remove button and shows only the remote image.
                helper.setVisible(R.id.fl_image_remove, false);
                CommonUtils.loadImageWithPlaceholder(activity, item.getUrl(), item.getDefaultImgID(),
                        helper.getView(R.id.iv_image));
                break;

            case 1:
                CommonUtils.loadImageWithPlaceholder(activity, item.getUrl(), item.getDefaultImgID(),
                        helper.getView(R.id.iv_image));
                break;
        }

        // Listeners are reset on every bind, so each one captures the item this recycled view
        // currently shows.
        helper.getView(R.id.fl_image_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isDoubleClick())
                    return;
                // Removal has effect only in the two editable states, -2 and -1.
                if (activity.authStatus == -2 || activity.authStatus == -1) {
                    item.setUrl(null);
                    item.setKey(null);
                    item.setImagePath(null);
                    // getiID is used as the item's index in activity.images, so it must match the
                    // item's position there; a wrong value overwrites another slot or throws
                    // IndexOutOfBoundsException.
                    activity.images.set(item.getiID(), item);
                    // Redraws every cell, and under -2 this cell, whose path is now null, falls to
                    // the default-image branch.
                    notifyDataSetChanged();
                }
            }
        });
        helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isDoubleClick())
                    return;
                switch (activity.authStatus) {
                    case -2:
                        // currentImageIndex records which cell the tap came from before
                        // requestPermissions is called.
                        activity.currentImageIndex = item.getiID();
                        activity.requestPermissions();
                        break;

                    case -1:
                        activity.currentImageIndex = item.getiID();
                        activity.requestPermissions();
                        break;

                    // In statuses 0 and 1 the cell's image and its URL go to XPopup instead of a new
                    // image being picked.
                    case 0:
                        XPopup imageViewer = XPopup.get(mContext);
                        // activity.new builds ImagePreviewLoader as an inner instance bound to
                        // this activity; the cell's ImageView and url are passed as the viewer's
                        // source.
                        imageViewer.asImageViewer(helper.getView(R.id.iv_image), item.getUrl(), -1, -1, 50,
                                activity.new ImagePreviewLoader());
                        imageViewer.show();
                        break;

                    case 1:
                        XPopup imageViewer1 = XPopup.get(mContext);
                        imageViewer1.asImageViewer(helper.getView(R.id.iv_image), item.getUrl(), -1, -1, 50,
                                activity.new ImagePreviewLoader());
                        imageViewer1.show();
                        break;
                }
            }
        });
    }
}
