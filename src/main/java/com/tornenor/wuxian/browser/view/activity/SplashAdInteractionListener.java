/*
 * Reacts to CSJ splash ad events for SplashActivity, reaching the activity through the stored load
 * listener. Clicks and shows are only logged, while a skip or the end of the countdown both leave
 * the splash through startNextActivity.
 */
package com.tornenor.wuxian.browser.view.activity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tornenor.base.util.LogUtil;

class SplashAdInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashAdLoadListener loadListener;

    SplashAdInteractionListener(SplashAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        //开屏广告点击
        LogUtil.log("SplashActivity.TAG", "onAdClicked:开屏广告点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        //开屏广告展示
        LogUtil.log("SplashActivity.TAG", "onAdShow:开屏广告展示");
    }

    @Override
    public void onAdSkip() {
        //开屏广告跳过
        LogUtil.log("SplashActivity.TAG", "onAdSkip:开屏广告跳过");
        loadListener.activity.startNextActivity();
    }

    @Override
    public void onAdTimeOver() {
        //开屏广告倒计时结束
        LogUtil.log("SplashActivity.TAG", "onAdTimeOver:开屏广告倒计时结束");

        loadListener.activity.startNextActivity();
    }
}
