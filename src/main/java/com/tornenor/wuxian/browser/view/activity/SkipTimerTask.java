package com.tornenor.wuxian.browser.view.activity;

import java.util.TimerTask;

/**
 * Runs 5000 ms after the hand-off to MainActivity and makes sure the splash is gone; it starts
 * nothing.
 */
class SkipTimerTask extends TimerTask {
    final SplashActivity activity;

    SkipTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * A TimerTask runs on the Timer's own thread, so finish() is posted to the UI thread.
     */
    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The splash may already be finishing by the time this runs; then nothing is done.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
    }
}
