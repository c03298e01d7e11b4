/*
 * Lists five platforms, each with a fixed lowercase name that getPlatformName returns.
 */
package com.up.ads.adapter.common;

public enum AdPlatform {
    AMAZON("amazon"),
    INMOBI("inmobi"),
    TOUTIAO("toutiao"),
    UNITY("unity"),
    VK("vk");

    private final String platformName;

    AdPlatform(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }
}
