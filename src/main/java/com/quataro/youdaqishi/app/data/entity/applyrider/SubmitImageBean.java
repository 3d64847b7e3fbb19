/*
 * Tracks one image slot: an id, a name, a local Uri, a default image id, a remote url and a key.
 * isSuccess reports success only when that key is present. The getters for name, url and key turn
 * null into "", so callers can concatenate or compare without null checks.
 */
package com.quataro.youdaqishi.app.data.entity.applyrider;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 上传图片 实体
 */
public class SubmitImageBean {
    //  参数
    private int iID;
    private String name;
    private Uri imagePath;
    //  默认图片路径id
    private int defaultImgID;
    //  网络url
    private String url;
    //  成功标识key
    private String key;

    /**
     * Leaves defaultImgID at 0 and url and key null, so isSuccess returns false and getUrl and
     * getKey return "" until the setters fill them.
     */
    public SubmitImageBean(int iID, String name, Uri imagePath) {
        this.iID = iID;
        this.name = name;
        this.imagePath = imagePath;
    }

    public SubmitImageBean(int iID, int defaultImgID, String name, Uri imagePath, String url, String key) {
        this.iID = iID;
        this.defaultImgID = defaultImgID;
        this.name = name;
        this.imagePath = imagePath;
        this.url = url;
        this.key = key;
    }

    public int getDefaultImgID() {
        return defaultImgID;
    }

    public Uri getImagePath() {
        return imagePath;
    }

    /**
     * Null and empty both come back as "", so this getter, getName and getUrl never return null.
     */
    public String getKey() {
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public int getiID() {
        return iID;
    }

    /**
     * Only a non-empty key counts; a set url or imagePath alone never makes this true.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(key);
    }

    public void setDefaultImgID(int defaultImgID) {
        this.defaultImgID = defaultImgID;
    }

    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }
}
