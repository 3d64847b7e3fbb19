/*
 * Describes one drawer menu entry made of a numeric ID, a name, remarks and an open flag. The ID
 * alone selects the icon through getImg. The text getters turn null or empty values into empty
 * strings, so callers never receive null from them.
 */
package com.quataro.youdaqishi.app.data.entity.main;

import android.text.TextUtils;

import com.quataro.youdaqishi.R;

public class DrawerLayoutListBean {
    private int iID;
    private String nameStr;
    private String remarks;
    private boolean isOpen;
    /**
     * IDs recognised by getImg; the values skip 103, so they are not a contiguous range and can't
     * be iterated by simple increments.
     */
    public static final int Drawer_iID_1 = 101;
    public static final int Drawer_iID_2 = 102;
    public static final int Drawer_iID_3 = 104;
    public static final int Drawer_iID_4 = 105;
    public static final int Drawer_iID_5 = 106;

    public DrawerLayoutListBean(int iID, String nameStr, String remarks, boolean isOpen) {
        this.iID = iID;
        this.nameStr = nameStr;
        this.remarks = remarks;
        this.isOpen = isOpen;
    }

    public int getImg() {
        // Stays 0 for any ID outside the five constants, 103 included, so callers get resource 0
        // rather than an exception.
        int imgRes = 0;
        switch (iID) {
            case Drawer_iID_1:
                //在线接单
                imgRes = R.drawable.qt_icon_zxjd;
                break;
            case Drawer_iID_2:
                //待抢列表
                imgRes = R.drawable.qt_icon_dqlb;
                break;
            case Drawer_iID_3:
                //抢单大厅
                imgRes = R.drawable.qt_icon_qddt;
                break;
            case Drawer_iID_4:
                //个人中心
                imgRes = R.drawable.qt_icon_grzx;
                break;
            case Drawer_iID_5:
                //设置
                imgRes = R.drawable.qt_icon_sz;
                break;
        }
        return imgRes;
    }

    public String getNameStr() {
        return TextUtils.isEmpty(nameStr) ? "" : nameStr;
    }

    public String getRemarks() {
        return TextUtils.isEmpty(remarks) ? "" : remarks;
    }

    public int getiID() {
        return iID;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }
}
