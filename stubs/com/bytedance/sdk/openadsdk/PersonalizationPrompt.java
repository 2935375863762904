package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's PersonalizationPrompt ("why do I see this ad"); it carries nothing here. */
public class PersonalizationPrompt {
}
