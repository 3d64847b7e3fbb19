/*
 * A read-only holder for the single token string, which stays null if the response does not set
 * it.
 */
package com.quataro.youdaqishi.app.data.entity.applyrider;

/**
 * The upload token for the ID card photos: {"token":String}.
 */
public class QiniuYunKeyBean {

    private String token;

    public String getToken() {
        return token;
    }
}
