/*
 * Hands each tap on the row's remove button to the ad SDK's download controller.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.view.View;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * The remove button: cancels the ad's download.
 */
class AdCSJRemoveClickListener implements View.OnClickListener {
    final BaseViewHolder holder;
    final DownloadStatusController controller;

    AdCSJRemoveClickListener(BaseViewHolder holder, DownloadStatusController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Without a controller the tap does nothing instead of throwing a NullPointerException.
        if (controller != null) {
            controller.cancelDownload();
        }
    }
}
