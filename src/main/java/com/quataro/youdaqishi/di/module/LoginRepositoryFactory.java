/*
 * Supplies the LoginView held by a LoginModule. get() reaches module.getLoginRepository() through
 * two static forwarding methods on every call.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.LoginView;

public final class LoginRepositoryFactory implements Factory<LoginView> {
  private final LoginModule module;

  public LoginRepositoryFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return provideLoginRepository(module);
  }

  public static LoginRepositoryFactory create(LoginModule module) {
    return new LoginRepositoryFactory(module);
  }

  public static LoginView provideLoginRepository(LoginModule instance) {
    return proxyProvideLoginRepository(instance);
  }

  public static LoginView proxyProvideLoginRepository(LoginModule instance) {
    // A module built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        instance.getLoginRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
