package com.tornenor.wuxian.browser.view.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tornenor.base.util.LogUtil;

/**
 * Shows the loaded CSJ splash ad in the splash container. An error or a time-out is only logged:
 * SplashActivity's MSG_AD_TIMEOUT moves on when no ad shows within 3 s.
 */
class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    final SplashActivity activity;

    SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.log("SplashActivity.TAG", "onError " + code + " " + message);
    }

    @Override
    public void onTimeout() {
        LogUtil.log("SplashActivity.TAG", "onTimeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        LogUtil.log("SplashActivity.TAG", "onSplashAdLoad");
        // The flag on the activity is set before the ad's view goes in.
        activity.adDisplayed = true;
        // The container is emptied first, so the ad's view is its only child.
        activity.splash_container.removeAllViews();
        activity.splash_container.addView(ad.getSplashView());
        // The ad's interaction callbacks go to a SplashAdInteractionListener, which is given this
        // listener.
        ad.setSplashInteractionListener(new SplashAdInteractionListener(this));
    }
}
