/*
 * Supplies a VersionModel by taking a SplashModel from modelProvider and passing it through
 * SplashModule.provideSplashModel. get() calls proxyProvideSplash, which asks the provider once
 * and hands the model to provideSplash. DaggerSplashComponent wraps this factory in DoubleCheck,
 * so there it runs once per component.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.VersionModel;
import com.quataro.youdaqishi.mvp.model.SplashModel;

public final class SplashModelFactory implements Factory<VersionModel> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModelFactory(SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionModel get() {
    return proxyProvideSplash(module, modelProvider) ;
  }

  public static SplashModelFactory create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashModelFactory(module, modelProvider);
  }

  public static VersionModel proxyProvideSplash(SplashModule instance,
      Provider<SplashModel> modelProvider) {
    return provideSplash(instance, modelProvider.get());
  }

  public static VersionModel provideSplash(SplashModule instance, SplashModel model){
    // provideSplashModel returns its argument, so this throws NullPointerException only for a null
    // model.
    return Preconditions.checkNotNull(instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
