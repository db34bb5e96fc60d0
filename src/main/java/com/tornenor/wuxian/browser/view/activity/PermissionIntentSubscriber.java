package com.tornenor.wuxian.browser.view.activity;

import android.content.Intent;

import com.tornenor.base.util.LogUtil;

import rx.Subscriber;

/**
 * Starts the init service once the permissions were asked; the service reads what it is allowed
 * to.
 */
class PermissionIntentSubscriber extends Subscriber<Boolean> {
    final SplashActivity activity;
    final Intent intent;

    PermissionIntentSubscriber(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * The service starts whether or not the permissions were granted; granted only goes to the
     * log.
     */
    @Override
    public void onNext(Boolean granted) {
        LogUtil.log("SplashActivity.TAG", "permissions granted: " + granted);
        activity.startService(intent);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request still starts the service, so the init never depends on the user's
        // answer.
        LogUtil.log("SplashActivity.TAG", "permission request failed: " + e);
        activity.startService(intent);
    }

    /**
     * Nothing to do: the service was already started in onNext or onError.
     */
    @Override
    public void onCompleted() {
    }
}
