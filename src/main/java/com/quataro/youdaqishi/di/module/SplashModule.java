/*
 * Holds the VersionView given at construction and returns a SplashModel unchanged as a
 * VersionModel, for SplashModelFactory and SplashRepositoryFactory.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.VersionModel;
import com.quataro.youdaqishi.contract.VersionView;
import com.quataro.youdaqishi.mvp.model.SplashModel;

public class SplashModule {
    private VersionView splashRepository;

    public SplashModule(VersionView splashRepository) {
        this.splashRepository = splashRepository;
    }

    VersionView getSplashRepository() {
        return splashRepository;
    }

    VersionModel provideSplashModel(SplashModel model) {
        return model;
    }
}
