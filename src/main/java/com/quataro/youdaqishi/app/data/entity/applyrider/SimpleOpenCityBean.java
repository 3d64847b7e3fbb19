/*
 * Pairs a city name with an integer region_id, one entry of the list getOpenCityList returns; both
 * fields are plain get/set.
 */
package com.quataro.youdaqishi.app.data.entity.applyrider;

/**
 * 简单开通的城市
 */
public class SimpleOpenCityBean {

    private String city;
    private int region_id;

    public String getCity() {
        return city;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }
}
