package com.tornenor.wuxian.browser;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tornenor.base.util.DeviceUtil;
import com.tornenor.wuxian.browser.ads.AdSdkHelper;

/**
 * Starts, once per process, what the screens and the init service rely on.
 */
public class BrowserApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // DeviceUtil needs its context before any screen or service reads device details.
        DeviceUtil.init(this);
        Fresco.initialize(this);
        AdSdkHelper.init(this);
    }
}
