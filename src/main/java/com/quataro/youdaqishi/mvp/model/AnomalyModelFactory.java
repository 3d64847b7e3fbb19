/*
 * Builds AnomalyModel instances for the dagger graph. Each get pulls the repository manager, Gson
 * and Application from their providers and constructs the model with the repository manager. It
 * then sets the other two fields through AnomalyModelMembersInjector.
 */
package com.quataro.youdaqishi.mvp.model;

import javax.inject.Provider;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;


public final class AnomalyModelFactory implements Factory<AnomalyModel> {
  private final Provider<IRepositoryManager> integrationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AnomalyModelFactory(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    
    this.integrationProvider = integrationProvider;
    
    this.gsonProvider = gsonProvider;
    
    this.applicationProvider = applicationProvider;
  }

  public static AnomalyModelFactory create(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AnomalyModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }

  /**
   * Fields are set after construction, so AnomalyModel's constructor never sees Gson or the
   * Application. Each call constructs a new model.
   */
  public static AnomalyModel provideAnomalyModel(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    AnomalyModel anomalyModel =  new AnomalyModel(integrationProvider.get());
    AnomalyModelMembersInjector.injectGson(anomalyModel, gsonProvider.get());
    AnomalyModelMembersInjector.injectApplication(anomalyModel, applicationProvider.get());
    return anomalyModel;
  }

  /**
   * Delegates to the static method, so instances from get and from direct static calls are built
   * the same way.
   */
  @Override
  public AnomalyModel get() {
    return provideAnomalyModel(integrationProvider, gsonProvider, applicationProvider);
  }
}
