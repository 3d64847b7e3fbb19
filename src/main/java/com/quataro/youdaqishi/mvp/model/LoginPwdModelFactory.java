/*
 * Builds LoginPwdModel instances for the dagger graph. Each get reads the repository manager, Gson
 * and Application from their providers and constructs the model with the repository manager. It
 * then sets the other two fields through LoginPwdModelMembersInjector.
 */
package com.quataro.youdaqishi.mvp.model;

import javax.inject.Provider;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;


public final class LoginPwdModelFactory implements Factory<LoginPwdModel> {
  private final Provider<IRepositoryManager> integrationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginPwdModelFactory(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    
    this.integrationProvider = integrationProvider;
    
    this.gsonProvider = gsonProvider;
    
    this.applicationProvider = applicationProvider;
  }

  public static LoginPwdModelFactory create(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LoginPwdModelFactory(integrationProvider, gsonProvider, applicationProvider);
  }

  /**
   * The model must exist before the injector writes to it. A null from either the Gson or the
   * Application provider is stored as is, and each call constructs a new model.
   */
  public static LoginPwdModel provideLoginPwdModel(Provider<IRepositoryManager> integrationProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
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
