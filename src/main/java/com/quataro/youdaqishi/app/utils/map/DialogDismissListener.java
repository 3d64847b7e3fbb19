/*
 * Cancel-button handler that closes the shared map chooser dialog unless CommonUtils.isDoubleClick
 * rejects the tap as too quick.
 */
package com.quataro.youdaqishi.app.utils.map;

import android.view.View;

import com.quataro.youdaqishi.app.utils.CommonUtils;

/**
 * <p>描述：地图选择对话框取消键的监听</p>
 */
final class DialogDismissListener implements View.OnClickListener{

    @Override
    public void onClick(View view) {

        if (CommonUtils.isDoubleClick()){
            return;
        }

        MapChooserDialog.dismissMapDialog();
    }
}
