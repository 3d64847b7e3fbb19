/*
 * Interface with one inject method that takes a MainActivity.
 */
package com.quataro.youdaqishi.di.component;

import com.quataro.youdaqishi.mvp.ui.activity.MainActivity;

public interface MainComponent {

    void inject(MainActivity activity);
}
