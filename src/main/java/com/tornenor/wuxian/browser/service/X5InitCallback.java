package com.tornenor.wuxian.browser.service;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.tornenor.base.util.LogUtil;

/**
 * Logs how the X5 web core set-up ended; without an X5 core the system WebView is used.
 */
class X5InitCallback implements QbSdk.PreInitCallback {
    final Context context;

    X5InitCallback(Context context) {
        this.context = context;
    }

    /**
     * Both callbacks only log and change no state, so the app goes on the same way whichever way
     * the X5 set-up ends.
     */
    @Override
    public void onCoreInitFinished() {
        LogUtil.log("InitService", "x5 core init finished");
    }

    @Override
    public void onViewInitFinished(boolean x5Loaded) {
        LogUtil.log("InitService", "x5 view init finished, x5 core loaded: " + x5Loaded);
    }
}
