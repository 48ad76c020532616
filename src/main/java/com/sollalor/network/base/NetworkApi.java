package com.sollalor.network.base;

/**
 * Keeps the app's information for the network layer.
 */
public class NetworkApi {
    private static INetworkRequiredInfo networkRequiredInfo;

    public static void init(INetworkRequiredInfo info) {
        // Each call replaces the stored info; nothing here rejects null, and the last call wins.
        networkRequiredInfo = info;
    }
}
