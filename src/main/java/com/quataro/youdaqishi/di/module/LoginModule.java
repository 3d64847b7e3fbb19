package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.LoginScreenModel;
import com.quataro.youdaqishi.contract.LoginView;
import com.quataro.youdaqishi.mvp.model.LoginModel;

/**
 * Holds the LoginView passed in. provideLoginModel returns the LoginModel unchanged, typed as
 * LoginScreenModel.
 */
public class LoginModule {
    private LoginView loginRepository;

    public LoginModule(LoginView loginRepository) {
        this.loginRepository = loginRepository;
    }

    LoginView getLoginRepository() {
        return loginRepository;
    }

    LoginScreenModel provideLoginModel(LoginModel model) {
        return model;
    }
}
