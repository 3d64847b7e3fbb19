/*
 * A Dagger factory that returns the MainView stored in MainModelModule. Each get reads
 * module.getView() again, so every caller receives the instance given to the module's constructor.
 * A module built with null makes get throw NullPointerException.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModelProvideFactory implements Factory<MainView> {
  private final MainModelModule module;

  public MainModelProvideFactory(MainModelModule module) {
    this.module = module;
  }

  public static MainModelProvideFactory create(MainModelModule module) {
    return new MainModelProvideFactory(module);
  }

  public static MainView provideFrom(MainModelModule module) {
    return provideModel(module);
  }

  public static MainView provideModel(MainModelModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public MainView get() {
    return provideFrom(module);
  }
}
