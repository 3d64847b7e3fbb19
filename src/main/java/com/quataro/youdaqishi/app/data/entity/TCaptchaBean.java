/*
 * Parses a verification result JSON object into appid, ret, ticket and randstr, substituting
 * defaults for absent keys; the setters allow later overrides.
 */
package com.quataro.youdaqishi.app.data.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码结果 实体
 */
public class TCaptchaBean {

    private String appid;

    private long ret;
    private String ticket;
    private String randstr;

    /**
     * Absent keys give "" for strings and -1 for ret. For example, {"ret":0,"ticket":"t"} yields
     * ret 0, ticket "t" and empty appid and randstr. getLong still throws JSONException if ret is
     * present but not numeric.
     */
    public TCaptchaBean(JSONObject obj) throws JSONException {
        this.appid = obj.has("appid") ? obj.getString("appid") : "";
        this.ret = obj.has("ret") ? obj.getLong("ret") : -1;
        this.ticket = obj.has("ticket") ? obj.getString("ticket") : "";
        this.randstr = obj.has("randstr") ? obj.getString("randstr") : "";
    }

    public String getAppid() {
        return appid;
    }

    public String getRandstr() {
        return randstr;
    }

    public long getRet() {
        return ret;
    }

    public String getTicket() {
        return ticket;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
