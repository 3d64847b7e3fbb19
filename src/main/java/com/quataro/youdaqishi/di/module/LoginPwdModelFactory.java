/*
 * Supplies an AccountModel by taking a LoginPwdModel from modelProvider and passing it through
 * LoginPwdModule.provideLoginPwdModel. get() calls proxyProvideLoginPwd, which asks the provider
 * once and hands the result to provideLoginPwd. No value is stored, so each get() pulls from the
 * provider again.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.AccountModel;
import com.quataro.youdaqishi.mvp.model.LoginPwdModel;

public final class LoginPwdModelFactory implements Factory<AccountModel> {
    private final LoginPwdModule module;

    private final Provider<LoginPwdModel> modelProvider;

    public LoginPwdModelFactory(LoginPwdModule module, Provider<LoginPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountModel get() {
        return proxyProvideLoginPwd(module, modelProvider);
    }

    public static LoginPwdModelFactory create(LoginPwdModule module,
                                              Provider<LoginPwdModel> modelProvider) {
        return new LoginPwdModelFactory(module, modelProvider);
    }

    public static AccountModel proxyProvideLoginPwd(LoginPwdModule instance,
                                                    Provider<LoginPwdModel> modelProvider) {
        // Provider access stays in this method, so provideLoginPwd can be called with a model
        // already in hand.
        return provideLoginPwd(instance, modelProvider.get());
    }

    public static AccountModel provideLoginPwd(LoginPwdModule instance, LoginPwdModel model) {
        // provideLoginPwdModel returns its argument, so a NullPointerException here means the
        // model itself was null.
        return Preconditions.checkNotNull(instance.provideLoginPwdModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
