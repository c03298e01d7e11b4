/*
 * Size choice for banner adapters, which default to BANNER.
 */
package com.up.ads.adapter.common;

public enum AdType {
    BANNER,
    RECTANGLE
}
