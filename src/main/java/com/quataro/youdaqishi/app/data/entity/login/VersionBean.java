/*
 * Carries version details and exposes them through the UpdateInfo interface by adapting the raw
 * fields. The description doubles as the update message, download_path serves as the download URL,
 * and the integer is_must_update becomes a boolean.
 */
package com.quataro.youdaqishi.app.data.entity.login;

import android.support.annotation.Nullable;

import com.quataro.youdaqishi.app.utils.update.UpdateInfo;

public class VersionBean implements UpdateInfo {

    private String description;
    private String date;
    private String download_path;
    private int is_must_update;
    private String version_code;
    private String version_name;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getDownLoadsUrl() {
        return download_path;
    }

    @Nullable
    @Override
    public int[] getForceUpdateVersionCodes() {
        // Returns null, which the @Nullable contract allows; forcing is reported here only through
        // isForceUpdate.
        return null;
    }

    @Nullable
    @Override
    public String getMd5() {
        return null;
    }

    public String getDownload_path() {
        return download_path;
    }

    public int getIs_must_update() {
        return is_must_update;
    }

    @Override
    public CharSequence getUpdateMessage() {
        return description;
    }

    @Override
    public String getVersionCode() {
        return version_code;
    }

    @Override
    public String getVersionName() {
        //先去除最新版本v V字符
        String name = version_name;
        // Every lowercase v anywhere is removed, but uppercase V is removed only when the name
        // starts with it, and then every V goes. So "v1.2" and "V1.2" both give "1.2", while
        // "1.2V" stays as it is.
        if (name.contains("v")) {
            name = name.replaceAll("v", "");
        }
        if (name.startsWith("V")) {
            name = name.replaceAll("V", "");
        }
        return name;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    /**
     * Any nonzero value counts as forced, so 2 or -1 return true as well as 1.
     */
    @Override
    public boolean isForceUpdate() {
        //最新版本是否强制 1强制 0非强制
        return is_must_update != 0;
    }

    @Nullable
    @Override
    public String getApkName() {
        // Uses the raw version_name, so a leading v is kept: name "v1.2" with code "12" gives
        // "youdaqishi_v1.212.apk".
        return "youdaqishi_" + version_name+ version_code + ".apk";
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public void setIs_must_update(int is_must_update) {
        this.is_must_update = is_must_update;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
