/*
 * A Dagger factory that returns the SettingsView stored in SaveModelModule. Each get reads
 * module.getView() again, so every caller gets the constructor's view. A module built with null
 * causes a NullPointerException carrying the @Provides message.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveProvideFactory implements Factory<SettingsView> {
  private final SaveModelModule module;

  public SaveProvideFactory(SaveModelModule module) {
    this.module = module;
  }

  public static SaveProvideFactory create(SaveModelModule module) {
    return new SaveProvideFactory(module);
  }

  public static SettingsView provideFrom(SaveModelModule module) {
    return provideModel(module);
  }

  public static SettingsView provideModel(SaveModelModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public SettingsView get() {
    return provideFrom(module);
  }
}
