/*
 * Handles the remote config fetched by SplashActivity.fetchTdConfig and decides whether to request
 * the own splash ad. A success stores the news flag and ends the first-run state, so later
 * launches skip this flow. With app state 0, flash set to 1 and news on, AdTdSubscriber takes
 * over; every other case leaves the splash. A failed request leaves at once without clearing the
 * first-run state.
 */
package com.tornenor.wuxian.browser.view.activity;

import com.tornenor.base.util.LogUtil;
import com.tornenor.wuxian.browser.data.http.api.ApiClient;
import com.tornenor.wuxian.browser.data.http.api.RxSchedulers;
import com.tornenor.wuxian.browser.data.http.subscriber.ApiException;
import com.tornenor.wuxian.browser.data.http.subscriber.BaseSubscriber;
import com.tornenor.wuxian.browser.model.http.response.bean.TdConfigBean;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

class TdConfigSubscriber extends BaseSubscriber<TdConfigBean> {
    final SplashActivity activity;

    TdConfigSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onError(ApiException ex) {
        LogUtil.log("^^^^ loodConfig", "onError " + ex.toString());
        activity.startNextActivity();

    }

    @Override
    public void onNext(TdConfigBean data) {
        LogUtil.log("^^^^ loodConfig", "onNext " + data.isOpenNews());
        AppPrefs.getInstance(activity.getApplicationContext()).setHasNews(data.isOpenNews());
        AppPrefs.getInstance(activity.getApplicationContext()).setFirstRun(false);
        if (AppPrefs.getInstance(activity.mContext).getAppState() == 0) {
            // The ad setting must already be stored, since its flash value is read without a null
            // check.
            if (AppPrefs.getInstance(activity.mContext).getAdSetting().getFlash() == 1 && AppPrefs.getInstance(activity.mContext).hasNews()) {
                ApiClient.getService().getAdTd()
                        .compose(RxSchedulers.io())
                        .compose(RxSchedulers.main())
                        .subscribe(new AdTdSubscriber(this));
            } else {
                activity.startNextActivity();
            }
        } else {
            activity.startNextActivity();
        }

    }

    @Override
    public void onCompleted() {

    }
}
