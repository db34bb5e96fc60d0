package com.tornenor.wuxian.browser.prefs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler that passes its messages to the splash screen.
 */
public class SplashHandler extends Handler {
    public interface Callback {
        void handleMessage(Message msg);
    }

    private final Callback callback;

    public SplashHandler(Callback callback) {
        // Bound to the main looper, so messages reach the callback on the main thread, whatever
        // thread created the handler.
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.handleMessage(msg);
    }
}
