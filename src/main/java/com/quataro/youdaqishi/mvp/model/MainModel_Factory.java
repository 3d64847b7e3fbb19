/*
 * Creates MainModel objects for Dagger. get() calls newInstance, which builds the model with a
 * repository manager from its provider. It then sets the model's Gson and Application fields
 * through MainModel_MembersInjector. Each call gets fresh values from the providers and returns a
 * new, fully populated model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MainModel_Factory(
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // Goes through newInstance so that get() and the static path stay the same.
    return newInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static MainModel_Factory create(
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModel_Factory(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static MainModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    MainModel instance = new MainModel(appManagerProvider.get());
    // These two writes come after the constructor, so gson and application are still unset while
    // the constructor runs.
    MainModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MainModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
