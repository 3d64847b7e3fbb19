package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.VersionModel;
import com.quataro.youdaqishi.mvp.model.SplashModel;

/**
 * Each get() calls modelProvider.get() again and passes the result to
 * SplashModule.provideSplashModel. No instance is kept here.
 */
public final class SplashModelFactory implements c.a.b_2<VersionModel> {
  private final SplashModule module;

  private final d.a.a_2<SplashModel> modelProvider;

  public SplashModelFactory(SplashModule module, d.a.a_2<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionModel get() {
    return proxyProvideSplash(module, modelProvider) ;
  }

  public static SplashModelFactory create(SplashModule module,
      d.a.a_2<SplashModel> modelProvider) {
    return new SplashModelFactory(module, modelProvider);
  }

  public static VersionModel proxyProvideSplash(SplashModule instance,
      d.a.a_2<SplashModel> modelProvider) {
    return provideSplash(instance, modelProvider.get());
  }

  public static VersionModel provideSplash(SplashModule instance, SplashModel model){
    return c.a.d_2.a(instance.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
