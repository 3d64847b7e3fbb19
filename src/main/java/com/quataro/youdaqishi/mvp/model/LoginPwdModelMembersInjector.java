/*
 * Writes LoginPwdModel's package-private gson and application fields directly, which works because
 * this class shares its package. LoginPwdModelFactory calls both static methods right after
 * constructing a model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class LoginPwdModelMembersInjector implements MembersInjector<LoginPwdModel> {
  @Override
  public void injectMembers(LoginPwdModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(LoginPwdModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginPwdModel instance, Application application) {
    instance.application = application;
  }
}
