package com.sollalor.network.base;

import android.app.Application;

/**
 * What the network layer needs to know about the app.
 */
public interface INetworkRequiredInfo {
    String getAppVersionName();

    String getAppVersionCode();

    boolean isDebug();

    /**
     * Returns the Application itself rather than only a Context, whatever the method's name
     * suggests.
     */
    Application getApplicationContext();
}
