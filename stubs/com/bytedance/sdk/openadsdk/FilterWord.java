package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's FilterWord: one reason a person may give for not liking an ad. */
public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
