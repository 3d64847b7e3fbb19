package com.quataro.youdaqishi.mvp.model;

import com.jess.arms.integration.i;

import c.a.b_2;

import d.a.a_2;

/**
 * Needs only the repository manager, since LoginModel declares no gson or application fields.
 */
public final class LoginModelFactory implements b_2<LoginModel> {
  private final a_2<i> integrationProvider;

  public LoginModelFactory(a_2<i> integrationProvider) {
    
    this.integrationProvider = integrationProvider;
  }

  public static LoginModelFactory create(a_2<i> integrationProvider) {
    return new LoginModelFactory(integrationProvider);
  }

  /**
   * Each call constructs a new LoginModel, and nothing is cached.
   */
  public static LoginModel provideLoginModel(a_2<i> integrationProvider) {
    LoginModel loginModel =  new LoginModel(integrationProvider.get());
    return loginModel;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel(integrationProvider);
  }
}
