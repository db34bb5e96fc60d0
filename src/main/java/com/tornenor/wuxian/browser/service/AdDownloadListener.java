package com.tornenor.wuxian.browser.service;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;
import com.tornenor.base.util.LogUtil;

/**
 * The ad SDK's listener for every app download its ads start; it logs each state.
 */
public class AdDownloadListener implements TTGlobalAppDownloadListener {
    private static final String TAG = "AdDownloadListener";
    private final Context context;

    public AdDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadActive(String appName, long totalBytes, long currBytes) {
        // Logs bytes so far over the total; for example, 512/2048 means a quarter of the app is
        // downloaded.
        LogUtil.log(TAG, "downloading " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(String appName, long totalBytes, long currBytes) {
        // Logs the byte count reached when the download was paused, in the same form as an active
        // download.
        LogUtil.log(TAG, "paused " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadCanceled(String appName) {
        LogUtil.log(TAG, "canceled " + appName);
    }
}
