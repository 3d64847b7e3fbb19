// Stand-in for MVPArms (not served): App, the application that hands out the AppComponent.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {

    AppComponent getAppComponent();
}
