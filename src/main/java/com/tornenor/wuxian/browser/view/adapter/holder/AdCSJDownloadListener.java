package com.tornenor.wuxian.browser.view.adapter.holder;

import android.widget.Button;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

/**
 * Shows the download state on the row's creative button. A recycled row gets a new listener, so
 * an old one stops writing once it is no longer the holder's listener in AppPrefs.
 */
class AdCSJDownloadListener implements TTAppDownloadListener {
    final BaseViewHolder holder;
    final Button button;

    AdCSJDownloadListener(BaseViewHolder holder, Button button) {
        this.holder = holder;
        this.button = button;
    }

    /**
     * True only while AppPrefs maps the holder to this object; a recycled row's earlier listener
     * gets false and leaves the button alone.
     */
    private boolean isValid() {
        return AppPrefs.getInstance(button.getContext()).getDownloadListeners().get(holder) == this;
    }

    @Override
    public void onIdle() {
        if (isValid()) {
            button.setText("开始下载");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (isValid()) {
            button.setText("下载中 " + percent(totalBytes, currBytes) + "%");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (isValid()) {
            button.setText("下载暂停 " + percent(totalBytes, currBytes) + "%");
        }
    }

    /**
     * Whole percent, rounded down; 0 when the total is zero or negative. E.g. 2,500,000 of
     * 10,000,000 bytes gives 25.
     */
    private static long percent(long totalBytes, long currBytes) {
        return totalBytes <= 0 ? 0 : currBytes * 100 / totalBytes;
    }
}
