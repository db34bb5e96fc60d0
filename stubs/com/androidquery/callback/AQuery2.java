package com.androidquery.callback;

import android.content.Context;

import aquery.core.AQueryImageTarget;

/**
 * Stand-in for the app's obfuscated android-query entry: hands on to android-query.
 */
public class AQuery2 extends AQueryImageTarget {

    public AQuery2(Context context) {
        super(context);
    }
}
