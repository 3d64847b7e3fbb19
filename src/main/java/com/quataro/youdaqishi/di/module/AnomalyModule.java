/*
 * Holds the UserInfoView given at construction and returns an AnomalyModel unchanged, typed as
 * UserInfoModel, for AnomalyModelFactory and AnomalyRepositoryFactory.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.UserInfoModel;
import com.quataro.youdaqishi.contract.UserInfoView;
import com.quataro.youdaqishi.mvp.model.AnomalyModel;

public class AnomalyModule {
    private UserInfoView anomaly;

    public AnomalyModule(UserInfoView anomaly) {
        this.anomaly = anomaly;
    }

    UserInfoView getAnomaly() {
        return anomaly;
    }

    UserInfoModel provideAnomaly(AnomalyModel model) {
        return model;
    }
}
