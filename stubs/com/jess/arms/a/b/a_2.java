// Stand-in for MVPArms (not served): AppModule, as the code names it; it makes the app's Gson.
package com.jess.arms.a.b;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class a_2 {

    /**
     * GsonConfiguration: adjusts the GsonBuilder before the app's Gson is made.
     */
    public interface a_3 {
        void a(Context context, GsonBuilder builder);
    }

    private a_2() {
    }

    static Gson gson(Application application, a_3 configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.a(application, builder);
        }
        return builder.create();
    }
}
