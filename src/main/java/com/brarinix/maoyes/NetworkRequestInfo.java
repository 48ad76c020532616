/*
 * Supplies fixed values to the network layer: version name 2.0, version code 2 and debug off.
 * getApplicationContext returns the Application given at construction, unchanged.
 */
package com.brarinix.maoyes;

import android.app.Application;

import com.sollalor.network.base.INetworkRequiredInfo;

/**
 * Describe: 网络请求需要的基本信息
 */
public class NetworkRequestInfo implements INetworkRequiredInfo {

    private Application mApplication;

    public NetworkRequestInfo(Application application) {
        this.mApplication = application;
    }

    @Override
    public String getAppVersionName() {
        return "2.0";
    }

    @Override
    public String getAppVersionCode() {
        return String.valueOf(2);
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public Application getApplicationContext() {
        return mApplication;
    }



}
