package com.tornenor.wuxian.browser.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tornenor.wuxian.browser.R;

/**
 * The browser screen a signed-in user returns to from the splash.
 */
public class BrowserAcitivity extends Activity {

    /**
     * Only inflates activity_browser; nothing beyond the base Activity is restored from
     * savedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
    }
}
