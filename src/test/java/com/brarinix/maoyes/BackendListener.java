package com.brarinix.maoyes;

import com.brarinix.stubserver.StubServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test helper named in surefire's configuration: starts the stand-in server once before any test
 * with its test routes, points the app's server setting at it, and puts its data back to the seed
 * before every test.
 */
public class BackendListener extends RunListener {
    private StubServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        // Port 0 lets the server pick a free port; its url() carries the real one.
        server = StubServer.start(0);
        server.openTestRoutes();
        System.setProperty("maoyes.server", server.url());
    }

    @Override
    public void testStarted(Description description) {
        // Runs before every test, so no test sees data that an earlier test changed.
        server.reset();
    }
}
