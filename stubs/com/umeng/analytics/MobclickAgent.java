package com.umeng.analytics;

/**
 * Stand-in for Umeng's page analytics, an outside analytics service that can't be had here: it
 * keeps the collection mode and sends nothing.
 */
public final class MobclickAgent {
    public enum PageMode { MANUAL }

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
