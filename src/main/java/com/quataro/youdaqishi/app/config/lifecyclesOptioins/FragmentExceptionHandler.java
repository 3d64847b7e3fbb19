/*
 * Receives exceptions that the Fragmentation library hands over and writes only their message to
 * the debug log; nothing is rethrown here.
 */
package com.quataro.youdaqishi.app.config.lifecyclesOptioins;

import timber.log.Timber;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

class FragmentExceptionHandler implements ExceptionHandler {
    final AppConfigModule config;

    FragmentExceptionHandler(AppConfigModule config) {
        this.config = config;
    }

    @Override
    public void onException(Exception e) {
        Timber.d(e.getMessage());
    }
}
