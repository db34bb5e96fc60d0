package aquery.core;

import android.content.Context;

import com.androidquery.AbstractAQuery;

/**
 * Stand-in for the obfuscated android-query image target: android-query's own image loading.
 */
public class AQueryImageTarget extends AbstractAQuery<AQueryImageTarget> {

    public AQueryImageTarget(Context context) {
        super(context);
    }
}
