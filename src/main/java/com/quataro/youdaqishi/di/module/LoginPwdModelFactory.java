package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.AccountModel;
import com.quataro.youdaqishi.mvp.model.LoginPwdModel;

/**
 * Each get() pulls a new value from modelProvider and routes it through
 * LoginPwdModule.provideLoginPwdModel. This factory caches nothing itself.
 */
public final class LoginPwdModelFactory implements c.a.b_2<AccountModel> {
    private final LoginPwdModule module;

    private final d.a.a_2<LoginPwdModel> modelProvider;

    public LoginPwdModelFactory(LoginPwdModule module, d.a.a_2<LoginPwdModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AccountModel get() {
        return proxyProvideLoginPwd(module, modelProvider);
    }

    public static LoginPwdModelFactory create(LoginPwdModule module,
                                              d.a.a_2<LoginPwdModel> modelProvider) {
        return new LoginPwdModelFactory(module, modelProvider);
    }

    public static AccountModel proxyProvideLoginPwd(LoginPwdModule instance,
                                                    d.a.a_2<LoginPwdModel> modelProvider) {
        return provideLoginPwd(instance, modelProvider.get());
    }

    public static AccountModel provideLoginPwd(LoginPwdModule instance, LoginPwdModel model) {
        return c.a.d_2.a(instance.provideLoginPwdModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
