package com.quataro.youdaqishi.di.module;

import com.quataro.youdaqishi.contract.LoginModel2;
import com.quataro.youdaqishi.contract.LoginView;
import com.quataro.youdaqishi.mvp.model.LoginModel;

/**
 * Holds the LoginView passed in. provideLoginModel returns the LoginModel unchanged, typed as
 * LoginModel2.
 */
public class LoginModule {
    private LoginView loginRepository;

    public LoginModule(LoginView loginRepository) {
        this.loginRepository = loginRepository;
    }

    LoginView getLoginRepository() {
        return loginRepository;
    }

    LoginModel2 provideLoginModel(LoginModel model) {
        return model;
    }
}
