package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's TTAdDislike: only its callback type is used. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
