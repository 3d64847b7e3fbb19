/*
 * Holds the SettingsView passed at construction for SaveProvideFactory. Its identity method lets
 * SaveBindFactory expose a SaveModel as a SettingsModel.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.contract.SettingsView;
import com.quataro.youdaqishi.mvp.model.SaveModel;

public class SaveModelModule {
    private SettingsView view;

    public SaveModelModule(SettingsView view) {
        this.view = view;
    }

    SettingsView getView() {
        return view;
    }

    SettingsModel adaptToSaveView(SaveModel saveModel) {
        return saveModel;
    }
}
