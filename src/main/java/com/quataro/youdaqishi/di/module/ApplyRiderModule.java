package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.ApplyRiderScreenModel;
import com.quataro.youdaqishi.contract.ApplyRiderView;
import com.quataro.youdaqishi.mvp.model.ApplyRiderModel;

/**
 * Holds the ApplyRiderView passed in. provideApplyRider returns the ApplyRiderModel unchanged,
 * typed as ApplyRiderScreenModel.
 */
public class ApplyRiderModule {
    private ApplyRiderView applyRider;

    public ApplyRiderModule(ApplyRiderView applyRider) {
        this.applyRider = applyRider;
    }

    ApplyRiderView getApplyRider() {
        return applyRider;
    }

    ApplyRiderScreenModel provideApplyRider(ApplyRiderModel model) {
        return model;
    }
}
