/*
 * Assigns a Gson and an Application to a SaveModel's fields. SaveModel_Factory calls both methods
 * right after construction.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

public final class SaveModel_MembersInjector implements MembersInjector<SaveModel> {
  /**
   * Does nothing, so the two static methods are the only place the fields get written.
   */
  @Override
  public void injectMembers(SaveModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(SaveModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SaveModel instance, Application application) {
    instance.application = application;
  }
}
