/*
 * A Dagger factory that lets a MainModel stand in wherever a MainScreenModel is injected. The
 * chain runs get, then provideFrom, then provideMainModel. The MainModel is passed to
 * MainModelModule.adaptToMainView and the same instance is returned once checkNotNull has
 * confirmed it is not null.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.MainScreenModel;
import com.quataro.youdaqishi.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes a MainModel as MainScreenModel. Nothing is cached, so every get asks the provider again.
 */
public final class MainModelBindFactory implements Factory<MainScreenModel> {
  private final MainModelModule module;

  private final Provider<MainModel> provider;

  public MainModelBindFactory(MainModelModule module, Provider<MainModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MainModelBindFactory create(MainModelModule module, Provider<MainModel> provider) {
    return new MainModelBindFactory(module, provider);
  }

  public static MainScreenModel provideFrom(MainModelModule module, Provider<MainModel> provider) {
    return provideMainModel(module, provider.get());
  }

  public static MainScreenModel provideMainModel(MainModelModule module, MainModel model) {
    // adaptToMainView returns its argument unchanged, so discarding its result loses nothing.
    module.adaptToMainView(model);
    return Preconditions.checkNotNull(
        model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public MainScreenModel get() {
    return provideFrom(module, provider);
  }
}
