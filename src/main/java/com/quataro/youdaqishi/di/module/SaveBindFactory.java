/*
 * A Dagger factory that serves a SaveModel wherever a SettingsModel is injected. The call chain is
 * get, then provideFrom, then provideSave. Each call asks the provider for a new model and runs it
 * through the module's adapt method. That same model is returned after checkNotNull, so a null
 * from the provider raises NullPointerException.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.SettingsModel;
import com.quataro.youdaqishi.mvp.model.SaveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SaveBindFactory implements Factory<SettingsModel> {
  private final SaveModelModule module;

  private final Provider<SaveModel> provider;

  public SaveBindFactory(SaveModelModule module, Provider<SaveModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SaveBindFactory create(SaveModelModule module, Provider<SaveModel> provider) {
    return new SaveBindFactory(module, provider);
  }

  public static SettingsModel provideFrom(SaveModelModule module, Provider<SaveModel> provider) {
    return provideSave(module, provider.get());
  }

  public static SettingsModel provideSave(SaveModelModule module, SaveModel saveModel) {
    // adaptToSaveView returns its argument unchanged, so its result can be ignored.
    module.adaptToSaveView(saveModel);
    return Preconditions.checkNotNull(
        saveModel, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public SettingsModel get() {
    return provideFrom(module, provider);
  }
}
