/*
 * Wraps the ad SDK's static entry points: init builds a TTAdConfig from the app id and name and
 * starts the SDK with it, and get returns the SDK's ad manager.
 */
package com.zalvazo.csjsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲SDK初始化及TTAdManager获取
 */
public class TTAdManagerHolder {

    /**
     * 获取TTAdManager
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化sdk
     */
    public static void init(Context context, String appId, String appName) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .build());
    }
}
