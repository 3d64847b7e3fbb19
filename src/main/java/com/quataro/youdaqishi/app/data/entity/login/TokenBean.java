/*
 * Holds a token string and an integer expiry value. getToken turns a null or empty token into an
 * empty string, so callers never receive null from it.
 */
package com.quataro.youdaqishi.app.data.entity.login;

import android.text.TextUtils;

public class TokenBean {
    private String token;
    private int expires_in;

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
