package com.tornenor.wuxian.browser;

import android.app.Activity;
import android.os.Bundle;

/**
 * The home screen the splash hands off to.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen only shows its layout; it runs nothing else on create.
        setContentView(R.layout.activity_main);
    }
}
