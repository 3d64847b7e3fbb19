// Stand-in for MVPArms (not served): AppComponent, the app-wide objects the screens' components
// take. Its accessors keep the short names the code calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    Application application();

    Gson gson();

    RxErrorHandler rxErrorHandler();

    /**
     * The image loader.
     */
    ImageLoader imageLoader();

    /**
     * The app manager.
     */
    AppManager appManager();

    /**
     * The repository manager.
     */
    IRepositoryManager repositoryManager();
}
