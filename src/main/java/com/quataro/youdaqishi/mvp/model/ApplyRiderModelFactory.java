/*
 * Builds ApplyRiderModel instances for the dagger graph. Each get reads the repository manager,
 * Gson and Application from their providers and constructs the model with the repository manager.
 * It then sets the other two fields through ApplyRiderModelMembersInjector.
 */
package com.quataro.youdaqishi.mvp.model;

import javax.inject.Provider;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;


public final class ApplyRiderModelFactory implements Factory<ApplyRiderModel> {
  private final Provider<IRepositoryManager> integrationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplyRiderModelFactory(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    
    this.integrationProvider = integrationProvider;
    
    this.gsonProvider = gsonProvider;
    
    this.applicationProvider = applicationProvider;
  }

  public static ApplyRiderModelFactory create(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ApplyRiderModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }

  /**
   * The model must exist before the injector writes to it. A null from either the Gson or the
   * Application provider is stored as is, and each call constructs a new model.
   */
  public static ApplyRiderModel provideApplyRiderModel(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    ApplyRiderModel applyRiderModel =  new ApplyRiderModel(integrationProvider.get());
    ApplyRiderModelMembersInjector.injectGson(applyRiderModel, gsonProvider.get());
    ApplyRiderModelMembersInjector.injectApplication(applyRiderModel, applicationProvider.get());
    return applyRiderModel;
  }

  @Override
  public ApplyRiderModel get() {
    return provideApplyRiderModel(integrationProvider, gsonProvider, applicationProvider);
  }
}
