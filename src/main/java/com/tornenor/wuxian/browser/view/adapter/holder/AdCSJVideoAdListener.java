/*
 * Receives the feed ad's video callbacks for a row and writes the ad's title to the log on load
 * and on playback start.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.tornenor.base.util.LogUtil;

/**
 * Logs the video ad's playback events.
 */
class AdCSJVideoAdListener implements TTFeedAd.VideoAdListener {
    final AdCSJVideoHolder holder;

    AdCSJVideoAdListener(AdCSJVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        // The tag is the quoted text itself, so log filters must match that exact string.
        LogUtil.log("AdCSJVideoHolder.TAG", "video loaded: " + ad.getTitle());
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        LogUtil.log("AdCSJVideoHolder.TAG", "video playing: " + ad.getTitle());
    }
}
