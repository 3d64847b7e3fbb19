/*
 * Header row for a multi-type list, made of an ID and a title. It reports view type 101 so an
 * adapter can tell it apart from AnomalyContentBean rows, which report 102.
 */
package com.quataro.youdaqishi.app.data.multi.anomaly;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnomalyTitleBean implements MultiItemEntity {
    private int iID;
    private String title;

    public AnomalyTitleBean(int iID, String title) {
        this.iID = iID;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 101;
    }

    public int getiID() {
        return iID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }
}
