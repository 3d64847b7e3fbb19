/*
 * Builds LoginModel instances for the dagger graph from a single repository-manager provider.
 * Because LoginModel has no injected fields, get simply constructs a new model on every call and
 * no members injector is involved.
 */
package com.quataro.youdaqishi.mvp.model;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;


public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> integrationProvider;

  public LoginModelFactory(Provider<IRepositoryManager> integrationProvider) {
    
    this.integrationProvider = integrationProvider;
  }

  public static LoginModelFactory create(Provider<IRepositoryManager> integrationProvider) {
    return new LoginModelFactory(integrationProvider);
  }

  /**
   * The provider is read once per call.
   */
  public static LoginModel provideLoginModel(Provider<IRepositoryManager> integrationProvider) {
    LoginModel loginModel =  new LoginModel(integrationProvider.get());
    return loginModel;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel(integrationProvider);
  }
}
