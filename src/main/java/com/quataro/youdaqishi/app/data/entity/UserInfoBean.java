/*
 * Holds the user-info payload as snake_case fields named like JSON keys, with one getter and
 * setter per field and no other logic. Unset int fields read as 0 and unset String fields as null,
 * so a zero here cannot be told apart from an absent value.
 */
package com.quataro.youdaqishi.app.data.entity;

/**
 * 用户信息 实体
 */
public class UserInfoBean {

    private String created_at;
    private int custom_id;
    /**
     * datum_status is a String while status is an int, so checks on the first need string equality
     * and checks on the second need numeric comparison.
     */
    private String datum_status;
    private int day_order_num;
    private int id;
    private int is_train;
    private int month_order_num;
    /**
     * now is the only long field; every other number here is an int, so a value past 2147483647
     * fits in this field alone.
     */
    private long now;
    /**
     * Declared as int, so this field can only hold a number, and getPassword returns 0 when it was
     * never set.
     */
    private int password;
    private String phone;
    private String realname;
    private int status;

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustom_id(int custom_id) {
        this.custom_id = custom_id;
    }

    public String getDatum_status() {
        return datum_status;
    }

    public void setDatum_status(String datum_status) {
        this.datum_status = datum_status;
    }

    public int getDay_order_num() {
        return day_order_num;
    }

    public void setDay_order_num(int day_order_num) {
        this.day_order_num = day_order_num;
    }

    public int getId() {
        return id;
    }

    public int getCustom_id() {
        return custom_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_train() {
        return is_train;
    }

    public void setIs_train(int is_train) {
        this.is_train = is_train;
    }

    public int getMonth_order_num() {
        return month_order_num;
    }

    public void setMonth_order_num(int month_order_num) {
        this.month_order_num = month_order_num;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
