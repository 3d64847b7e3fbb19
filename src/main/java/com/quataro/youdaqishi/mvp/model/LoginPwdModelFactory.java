package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.j;
import com.jess.arms.integration.i;

import c.a.b_2;

import d.a.a_2;

/**
 * Builds LoginPwdModel from its repository manager, then fills in gson and application.
 */
public final class LoginPwdModelFactory implements b_2<LoginPwdModel> {
  private final a_2<i> integrationProvider;

  private final a_2<j> gsonProvider;

  private final a_2<Application> applicationProvider;

  public LoginPwdModelFactory(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    
    this.integrationProvider = integrationProvider;
    
    this.gsonProvider = gsonProvider;
    
    this.applicationProvider = applicationProvider;
  }

  public static LoginPwdModelFactory create(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    return new LoginPwdModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }

  /**
   * Every call constructs a new LoginPwdModel, and nothing is cached. The two fields are set only
   * after the constructor returns, so the constructor cannot use them.
   */
  public static LoginPwdModel provideLoginPwdModel(a_2<i> integrationProvider, a_2<j> gsonProvider, a_2<Application> applicationProvider) {
    LoginPwdModel loginPwdModel =  new LoginPwdModel(integrationProvider.get());
    LoginPwdModelMembersInjector.injectGson(loginPwdModel, gsonProvider.get());
    LoginPwdModelMembersInjector.injectApplication(loginPwdModel, applicationProvider.get());
    return loginPwdModel;
  }

  @Override
  public LoginPwdModel get() {
    return provideLoginPwdModel(integrationProvider, gsonProvider, applicationProvider);
  }
}
