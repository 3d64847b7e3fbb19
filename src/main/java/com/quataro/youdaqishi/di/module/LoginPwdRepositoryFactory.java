/*
 * Supplies the ResultView stored in a LoginPwdModule. get(), provideLoginPwdRepository and
 * proxyProvideLoginPwdRepository form a chain that reads module.getLoginPwdRepository() on each
 * call without caching it.
 */
package com.quataro.youdaqishi.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.quataro.youdaqishi.contract.ResultView;

public final class LoginPwdRepositoryFactory implements Factory<ResultView> {
    private final LoginPwdModule module;

    public LoginPwdRepositoryFactory(LoginPwdModule module) {
        this.module = module;
    }

    @Override
    public ResultView get() {
        return provideLoginPwdRepository(module);
    }

    public static LoginPwdRepositoryFactory create(LoginPwdModule module) {
        return new LoginPwdRepositoryFactory(module);
    }

    public static ResultView provideLoginPwdRepository(LoginPwdModule instance) {
        return proxyProvideLoginPwdRepository(instance);
    }

    public static ResultView proxyProvideLoginPwdRepository(LoginPwdModule instance) {
        // Throws NullPointerException with this message when the module holds a null view.
        return Preconditions.checkNotNull(
                instance.getLoginPwdRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
