// Stand-in for MVPArms (not served): AppModule; it makes the app's Gson.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class AppModule {

    /**
     * GsonConfiguration: adjusts the GsonBuilder before the app's Gson is made.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    private AppModule() {
    }

    static Gson gson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }
}
