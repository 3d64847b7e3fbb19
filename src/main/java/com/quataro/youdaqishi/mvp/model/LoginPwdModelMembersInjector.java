package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.j;

import c.b_2;

/**
 * Writes the package-private fields directly, so it must stay in LoginPwdModel's package.
 */
public final class LoginPwdModelMembersInjector implements b_2<LoginPwdModel> {
  public static void injectGson(LoginPwdModel instance, j gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginPwdModel instance, Application application) {
    instance.application = application;
  }
}
