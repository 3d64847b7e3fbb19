package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.contract.CityListView;
import com.quataro.youdaqishi.mvp.model.SimpleOpenCityModel;

/**
 * Holds one CityListView for its lifetime. adaptToSimpleOpenCityView returns its argument
 * unchanged, only typed as CityListModel.
 */
public class SimpleOpenCityModule {
    private CityListView model;

    public SimpleOpenCityModule(CityListView model) {
        this.model = model;
    }

    CityListView getModel() {
        return model;
    }

    CityListModel adaptToSimpleOpenCityView(SimpleOpenCityModel customerRepository) {
        return customerRepository;
    }
}
