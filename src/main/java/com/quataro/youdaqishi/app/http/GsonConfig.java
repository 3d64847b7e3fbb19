/*
 * Makes the shared Gson write null fields as explicit nulls and serialize maps with object keys as
 * key/value arrays instead of toString keys.
 */
package com.quataro.youdaqishi.app.http;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class GsonConfig implements com.jess.arms.di.module.AppModule.GsonConfiguration {
  @Override
  public void configGson(Context context, GsonBuilder builder) {

    builder.serializeNulls();
    builder.enableComplexMapKeySerialization();

  }
}
