/*
 * provideSplashPresenter builds a SplashPresenter straight from an already resolved VersionModel
 * and VersionView, with no providers and no error handler set.
 */
package com.quataro.youdaqishi.mvp.presenter;

import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.VersionModel;
import com.quataro.youdaqishi.contract.VersionView;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {

    public static SplashPresenter provideSplashPresenter(VersionModel model, VersionView view) {
        return new SplashPresenter(model, view);
    }

    @Override
    public SplashPresenter get() {
        return null;
    }
}
