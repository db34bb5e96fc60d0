/*
 * Receives the own splash ad response requested by TdConfigSubscriber; both success and error
 * continue with SplashActivity.loadSplashAd. A success is stored first so loadSplashAd finds it.
 * On error, loadSplashAd works from any response stored earlier or falls back to the ad networks.
 */
package com.tornenor.wuxian.browser.view.activity;

import com.tornenor.base.util.LogUtil;
import com.tornenor.wuxian.browser.data.http.subscriber.ApiException;
import com.tornenor.wuxian.browser.data.http.subscriber.BaseSubscriber;
import com.tornenor.wuxian.browser.model.http.response.bean.AdTDResponseBean;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

class AdTdSubscriber extends BaseSubscriber<AdTDResponseBean> {
    final TdConfigSubscriber configSubscriber;

    AdTdSubscriber(TdConfigSubscriber configSubscriber) {
        this.configSubscriber = configSubscriber;
    }

    @Override
    protected void onError(ApiException ex) {
        LogUtil.log("^^^^ loadTdAd", "onError " + ex.toString());
        configSubscriber.activity.loadSplashAd();

    }

    @Override
    public void onNext(AdTDResponseBean data) {
        AppPrefs.getInstance(configSubscriber.activity.getApplicationContext()).setAdTdResponse(data);
        configSubscriber.activity.loadSplashAd();

    }

    @Override
    public void onCompleted() {

    }
}
