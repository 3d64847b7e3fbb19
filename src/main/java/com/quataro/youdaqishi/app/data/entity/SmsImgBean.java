/*
 * Holds a path and a random_str string with plain getters and setters; both stay null until set.
 */
package com.quataro.youdaqishi.app.data.entity;

public class SmsImgBean {

    private String path;
    private String random_str;

    public String getPath() {
        return path;
    }

    public String getRandom_str() {
        return random_str;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRandom_str(String random_str) {
        this.random_str = random_str;
    }
}
