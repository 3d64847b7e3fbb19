package com.quataro.youdaqishi.mvp.model;

import android.app.Application;

import com.google.gson.j;

import c.b_2;

/**
 * Writes the package-private fields directly, so it must stay in ApplyRiderModel's package.
 */
public final class ApplyRiderModelMembersInjector implements b_2<ApplyRiderModel> {
  public static void injectGson(ApplyRiderModel instance, j gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ApplyRiderModel instance, Application application) {
    instance.application = application;
  }
}
