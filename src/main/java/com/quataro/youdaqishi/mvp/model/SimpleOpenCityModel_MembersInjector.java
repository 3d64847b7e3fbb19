/*
 * Writes a Gson and an Application directly into a SimpleOpenCityModel's fields.
 * SimpleOpenCityModel_Factory calls both methods just after it constructs the model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

public final class SimpleOpenCityModel_MembersInjector implements MembersInjector<SimpleOpenCityModel> {
  /**
   * Has an empty body, so fields are set only through the static methods.
   */
  @Override
  public void injectMembers(SimpleOpenCityModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(SimpleOpenCityModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SimpleOpenCityModel instance, Application application) {
    instance.application = application;
  }
}
