/*
 * Writes a Gson and an Application directly into a MainFragmentModel's fields. The factory calls
 * both static methods right after construction.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

public final class MainFragmentModel_MembersInjector implements MembersInjector<MainFragmentModel> {
  /**
   * Sets nothing, so the fields are filled only through the two static methods below.
   */
  @Override
  public void injectMembers(MainFragmentModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(MainFragmentModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainFragmentModel instance, Application application) {
    instance.application = application;
  }
}
