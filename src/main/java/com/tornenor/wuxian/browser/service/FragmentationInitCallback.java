package com.tornenor.wuxian.browser.service;

import android.content.Context;

import com.tornenor.base.util.LogUtil;

import me.yokeyword.fragmentation.ExceptionHandler;

/**
 * Logs the fragment stack's exceptions instead of letting them end the app.
 */
class FragmentationInitCallback implements ExceptionHandler {
    final Context context;

    FragmentationInitCallback(Context context) {
        this.context = context;
    }

    /**
     * The exception goes to the log as its toString, class name and message, with no stack trace;
     * nothing is rethrown.
     */
    @Override
    public void onException(Exception e) {
        LogUtil.log("Fragmentation", "exception: " + e);
    }
}
