package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the ad SDK's manager: creates the stand-in loader and asks for the permission ads use. */
public class TTAdManager {
    private static final String SDK_VERSION = "stand-in 1.0";

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (context instanceof Activity && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{permission}, 0);
        }
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }
}
