/*
 * Holds the MainView given at construction for MainModelProvideFactory. Its identity method lets
 * MainModelBindFactory expose a MainModel as a MainScreenModel.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.MainView;
import com.quataro.youdaqishi.contract.MainScreenModel;
import com.quataro.youdaqishi.mvp.model.MainModel;

public class MainModelModule {
    private MainView view;

    public MainModelModule(MainView view) {
        this.view = view;
    }

    MainView getView() {
        return view;
    }

    MainScreenModel adaptToMainView(MainModel mainView) {
        return mainView;
    }
}
