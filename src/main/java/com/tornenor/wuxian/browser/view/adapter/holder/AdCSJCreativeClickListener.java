/*
 * Hands each tap on the row's stop button to the ad SDK's download controller, which owns the
 * download state.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.view.View;

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * The stop button: pauses a running download and resumes a paused one.
 */
class AdCSJCreativeClickListener implements View.OnClickListener {
    final BaseViewHolder holder;
    final DownloadStatusController controller;

    AdCSJCreativeClickListener(BaseViewHolder holder, DownloadStatusController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // A null controller turns the tap into a no-op instead of a NullPointerException.
        if (controller != null) {
            controller.changeDownloadStatus();
        }
    }
}
