package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ByteDance (CSJ) ad SDK, which no registry serves: it keeps the app's config and
 * hands out a manager whose ads are plain placeholders.
 */
public class TTAdSdk {
    private static TTAdConfig config;
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static TTGlobalAppDownloadListener globalDownloadListener() {
        return config == null ? null : config.globalDownloadListener;
    }
}
