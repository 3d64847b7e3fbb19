package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.MainView;
import com.quataro.youdaqishi.contract.MainScreenModel;
import com.quataro.youdaqishi.mvp.model.MainModel;

/**
 * Holds one view for its lifetime. adaptToMainView returns its argument unchanged, only retyped.
 */
public class MainModelModule {
    private MainView model;

    public MainModelModule(MainView model) {
        this.model = model;
    }

    MainView getModel() {
        return model;
    }

    MainScreenModel adaptToMainView(MainModel mainView) {
        return mainView;
    }
}
