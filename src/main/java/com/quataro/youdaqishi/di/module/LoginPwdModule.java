/*
 * Holds the ResultView given at construction and returns a LoginPwdModel unchanged as an
 * AccountModel, for LoginPwdModelFactory and LoginPwdRepositoryFactory.
 */
package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.AccountModel;
import com.quataro.youdaqishi.contract.ResultView;
import com.quataro.youdaqishi.mvp.model.LoginPwdModel;

public class LoginPwdModule {
    private ResultView loginPwdRepository;

    public LoginPwdModule(ResultView loginPwdRepository) {
        this.loginPwdRepository = loginPwdRepository;
    }

    ResultView getLoginPwdRepository() {
        return loginPwdRepository;
    }

    AccountModel provideLoginPwdModel(LoginPwdModel loginPwdModel) {
        return loginPwdModel;
    }
}
