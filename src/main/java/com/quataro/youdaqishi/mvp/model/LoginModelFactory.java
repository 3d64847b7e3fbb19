package com.quataro.youdaqishi.mvp.model;

import javax.inject.Provider;

import com.jess.arms.integration.i;

import dagger.internal.Factory;


/**
 * Needs only the repository manager, since LoginModel declares no gson or application fields.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<i> integrationProvider;

  public LoginModelFactory(Provider<i> integrationProvider) {
    
    this.integrationProvider = integrationProvider;
  }

  public static LoginModelFactory create(Provider<i> integrationProvider) {
    return new LoginModelFactory(integrationProvider);
  }

  /**
   * Each call constructs a new LoginModel, and nothing is cached.
   */
  public static LoginModel provideLoginModel(Provider<i> integrationProvider) {
    LoginModel loginModel =  new LoginModel(integrationProvider.get());
    return loginModel;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel(integrationProvider);
  }
}
