// Stand-in for ARouter (served, but it finds no routes here: it scans dex files). build(path) hands
// out a Postcard that routes to the manifest activity whose @Route declares the path.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;

    private ARouter() {
    }

    /** Keeps the application, which starts the activities of navigations made without a context. */
    public static void init(Application application) {
        ARouter.application = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        // This stub checks init here with IllegalStateException; ARouter throws its InitException
        // from getInstance instead.
        if (application == null) {
            throw new IllegalStateException("ARouter.init(Application) was not called");
        }
        return new Postcard(path, application);
    }
}
