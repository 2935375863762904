package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point. It talks to no ad service: init logs the app it was
 * given (tag TTAdSdk) and the manager hands out the stand-in loader.
 */
public final class TTAdSdk {
    private static final TTAdManager sAdManager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.getAppId() + " appName=" + config.getAppName());
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
