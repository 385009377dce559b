package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Tencent's X5 browser engine, which can't be had here: initialising tells the
 * callback that no X5 core is there, so the system WebView stays in use.
 */
public final class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
