package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.j;

import c.b_2;

/**
 * Writes the package-private fields directly, so it must stay in AnomalyModel's package.
 */
public final class AnomalyModelMembersInjector implements b_2<AnomalyModel> {
  public static void injectGson(AnomalyModel instance, j gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AnomalyModel instance, Application application) {
    instance.application = application;
  }
}
