/*
 * Base for the app tests: startBackend sets the backend field before each test, and the test
 * methods read it; closeAll runs before stop, so no screen outlives its backend.
 */
package com.quataro.youdaqishi;

import org.junit.After;
import org.junit.Before;

import backend.Backend;

/**
 * Each test runs against a fresh backend stand-in, started inside the test (when Robolectric's TLS
 * provider is in place); after it, the screens it started are closed and the backend is stopped.
 */
abstract class BackendTest {

    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        Host.closeAll();
        backend.stop();
    }
}
