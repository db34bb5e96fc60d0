/*
 * Leaves the splash when run; loadSplashAd posts it 5000 ms after showing the own splash image.
 */
package com.tornenor.wuxian.browser.view.activity;

class SkipRunnable implements Runnable{
    final SplashActivity activity;

    SkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startNextActivity();

    }
}
