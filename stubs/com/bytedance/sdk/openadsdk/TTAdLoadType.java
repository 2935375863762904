package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's load type; the stand-in loader answers both alike. */
public enum TTAdLoadType {
    LOAD, PRELOAD
}
