/*
 * Fills an OrderExpressModel's gson and application fields by direct assignment.
 * OrderExpressModel_Factory calls both static methods right after it creates the model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

public final class OrderExpressModel_MembersInjector implements MembersInjector<OrderExpressModel> {
  /**
   * Empty, so the fields are set only through the two static methods.
   */
  @Override
  public void injectMembers(OrderExpressModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(OrderExpressModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OrderExpressModel instance, Application application) {
    instance.application = application;
  }
}
