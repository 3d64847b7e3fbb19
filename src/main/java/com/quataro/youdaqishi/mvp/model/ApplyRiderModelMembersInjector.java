/*
 * Writes ApplyRiderModel's package-private gson and application fields directly, which works
 * because this class shares its package. ApplyRiderModelFactory calls both static methods right
 * after constructing a model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ApplyRiderModelMembersInjector implements MembersInjector<ApplyRiderModel> {
  @Override
  public void injectMembers(ApplyRiderModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(ApplyRiderModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ApplyRiderModel instance, Application application) {
    instance.application = application;
  }
}
