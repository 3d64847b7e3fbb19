/*
 * Keeps the CityListView given at construction for callers that need the view. Its identity method
 * lets SimpleOpenCityBindFactory expose a SimpleOpenCityModel as a CityListModel, returning the
 * argument unchanged.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.CityListModel;
import com.quataro.youdaqishi.contract.CityListView;
import com.quataro.youdaqishi.mvp.model.SimpleOpenCityModel;

public class SimpleOpenCityModule {
    private CityListView view;

    public SimpleOpenCityModule(CityListView view) {
        this.view = view;
    }

    CityListView getView() {
        return view;
    }

    CityListModel adaptToSimpleOpenCityView(SimpleOpenCityModel customerRepository) {
        return customerRepository;
    }
}
