/*
 * Supplies the VersionView held by a SplashModule. get() forwards through two static methods to
 * module.getSplashRepository() on every call.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.VersionView;

public final class SplashRepositoryFactory implements Factory<VersionView> {
  private final SplashModule module;

  public SplashRepositoryFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public VersionView get() {
    return provideSplashRepository(module);
  }

  public static SplashRepositoryFactory create(SplashModule module) {
    return new SplashRepositoryFactory(module);
  }

  public static VersionView provideSplashRepository(SplashModule instance) {
    return proxyProvideSplashRepository(instance);
  }

  public static VersionView proxyProvideSplashRepository(SplashModule instance) {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        instance.getSplashRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
