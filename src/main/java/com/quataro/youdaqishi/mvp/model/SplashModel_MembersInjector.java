/*
 * Sets a SplashModel's gson and application fields by plain assignment. SplashModel_Factory calls
 * both methods right after it builds the model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

public final class SplashModel_MembersInjector implements MembersInjector<SplashModel> {
  /**
   * Sets nothing; the two static methods do all the field writes.
   */
  @Override
  public void injectMembers(SplashModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(SplashModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SplashModel instance, Application application) {
    instance.application = application;
  }
}
