package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the listener the app gives the CSJ SDK for every download its ads start.
 */
public interface TTGlobalAppDownloadListener {
    void onDownloadActive(String appName, long totalBytes, long currBytes);

    void onDownloadPaused(String appName, long totalBytes, long currBytes);

    void onDownloadCanceled(String appName);
}
