/*
 * Supplies OrderExpressModel objects for Dagger. The three providers are stored at construction.
 * Each get() call runs newInstance, which builds the model from the repository manager and then
 * writes a Gson and an Application into its fields through OrderExpressModel_MembersInjector. The
 * result is a new model with all dependencies in place.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderExpressModel_Factory implements Factory<OrderExpressModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public OrderExpressModel_Factory(
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderExpressModel get() {
    // Goes through newInstance, the same path that static callers use.
    return newInstance(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static OrderExpressModel_Factory create(
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderExpressModel_Factory(appManagerProvider, gsonProvider, applicationProvider);
  }

  public static OrderExpressModel newInstance(
      Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    OrderExpressModel instance = new OrderExpressModel(appManagerProvider.get());
    // The fields are set only after the constructor has finished, so the constructor must not use
    // gson or application.
    OrderExpressModel_MembersInjector.injectGson(instance, gsonProvider.get());
    OrderExpressModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
