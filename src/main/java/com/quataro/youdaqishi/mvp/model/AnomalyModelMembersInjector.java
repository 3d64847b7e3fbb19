/*
 * Writes AnomalyModel's package-private gson and application fields directly, which works because
 * this class shares its package. AnomalyModelFactory calls both static methods right after
 * constructing a model.
 */
package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class AnomalyModelMembersInjector implements MembersInjector<AnomalyModel> {
  @Override
  public void injectMembers(AnomalyModel instance) {
    // Members are set through the static inject methods.
  }

  public static void injectGson(AnomalyModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AnomalyModel instance, Application application) {
    instance.application = application;
  }
}
