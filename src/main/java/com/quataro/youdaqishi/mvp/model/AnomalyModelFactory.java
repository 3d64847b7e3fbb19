package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.j;
import com.jess.arms.integration.i;

import c.a.b_2;

import d.a.a_2;

/**
 * Builds AnomalyModel from its repository manager, then fills in gson and application.
 */
public final class AnomalyModelFactory implements b_2<AnomalyModel> {
  private final a_2<i> integrationProvider;

  private final a_2<j> gsonProvider;

  private final a_2<Application> applicationProvider;

  public AnomalyModelFactory(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    
    this.integrationProvider = integrationProvider;
    
    this.gsonProvider = gsonProvider;
    
    this.applicationProvider = applicationProvider;
  }

  public static AnomalyModelFactory create(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    return new AnomalyModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }

  /**
   * Every call constructs a new AnomalyModel, and nothing is cached. The two fields are set only
   * after the constructor returns, so the constructor cannot use them.
   */
  public static AnomalyModel provideAnomalyModel(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    AnomalyModel anomalyModel =  new AnomalyModel(integrationProvider.get());
    AnomalyModelMembersInjector.injectGson(anomalyModel, gsonProvider.get());
    AnomalyModelMembersInjector.injectApplication(anomalyModel, applicationProvider.get());
    return anomalyModel;
  }

  @Override
  public AnomalyModel get() {
    return provideAnomalyModel(integrationProvider, gsonProvider, applicationProvider);
  }
}
