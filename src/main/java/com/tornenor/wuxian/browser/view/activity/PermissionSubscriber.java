package com.tornenor.wuxian.browser.view.activity;

import com.tornenor.base.util.LogUtil;

import rx.Subscriber;

/**
 * Whatever the user answered, the first run goes on to fetch the config, as it does where no
 * runtime permissions exist.
 */
class PermissionSubscriber extends Subscriber<Boolean> {
    final SplashActivity activity;

    PermissionSubscriber(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * granted only goes to the log; the config fetch runs on either answer.
     */
    @Override
    public void onNext(Boolean granted) {
        LogUtil.log("SplashActivity.TAG", "phone permissions granted: " + granted);
        activity.fetchTdConfig();
    }

    @Override
    public void onError(Throwable e) {
        // A failed permission request still fetches the config, so the first run does not stop at
        // this step.
        LogUtil.log("SplashActivity.TAG", "permission request failed: " + e);
        activity.fetchTdConfig();
    }

    @Override
    public void onCompleted() {
    }
}
