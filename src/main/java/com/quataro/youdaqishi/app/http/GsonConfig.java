package com.quataro.youdaqishi.app.http;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class GsonConfig implements com.jess.arms.a.b.a_2.a_3 {
  @Override
  public void a(Context context, GsonBuilder builder) {

    builder.serializeNulls();
    builder.enableComplexMapKeySerialization();

  }
}
