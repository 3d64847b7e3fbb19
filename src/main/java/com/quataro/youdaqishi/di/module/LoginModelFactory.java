/*
 * Supplies a LoginScreenModel by taking a LoginModel from modelProvider and passing it through
 * LoginModule.provideLoginModel. get() calls proxyProvideLogin, which asks the provider once and
 * hands the model to provideLogin. The factory keeps no result, so repeated get() calls ask the
 * provider each time.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.LoginScreenModel;
import com.quataro.youdaqishi.mvp.model.LoginModel;

public final class LoginModelFactory implements Factory<LoginScreenModel> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginScreenModel get() {
    return proxyProvideLogin(module, modelProvider);
  }

  public static LoginModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModelFactory(module, modelProvider);
  }

  public static LoginScreenModel proxyProvideLogin(LoginModule instance,
      Provider<LoginModel> modelProvider) {
    return provideLogin(instance, modelProvider.get());
  }

  public static LoginScreenModel provideLogin(LoginModule instance, LoginModel model) {
    // provideLoginModel returns its argument unchanged, so this throws NullPointerException only
    // if the model was null.
    return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

}
