package com.bytedance.sdk.openadsdk;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the ad SDK's DislikeInfo: the reasons and the prompt an express ad offers. */
public class DislikeInfo {
    private final List<FilterWord> filterWords = Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("内容重复"));
    private final PersonalizationPrompt personalizationPrompt = new PersonalizationPrompt();

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
