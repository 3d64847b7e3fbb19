package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.j;
import com.jess.arms.integration.i;

import c.a.b_2;

import d.a.a_2;

/**
 * Builds ApplyRiderModel from its repository manager, then fills in gson and application.
 */
public final class ApplyRiderModelFactory implements b_2<ApplyRiderModel> {
  private final a_2<i> integrationProvider;

  private final a_2<j> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ApplyRiderModelFactory(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    
    this.integrationProvider = integrationProvider;
    
    this.gsonProvider = gsonProvider;
    
    this.applicationProvider = applicationProvider;
  }

  public static ApplyRiderModelFactory create(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    return new ApplyRiderModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }

  /**
   * Every call constructs a new ApplyRiderModel, and nothing is cached. The two fields are set
   * only after the constructor returns, so the constructor cannot use them.
   */
  public static ApplyRiderModel provideApplyRiderModel(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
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
