package aquery.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AbstractAQuery;
import com.androidquery.util.Constants;

/**
 * Stand-in for the obfuscated android-query image target: android-query's own image loading.
 * android-query fetches through the Apache HTTP client (org.apache.http.legacy), which a host
 * without that library lacks (Robolectric's SDK 35 among them); there an image request only marks
 * the ImageView with its address, as android-query does before it fetches, and loads nothing.
 */
public class AQueryImageTarget extends AbstractAQuery<AQueryImageTarget> {

    public AQueryImageTarget(Context context) {
        super(context);
    }

    @Override
    public AQueryImageTarget image(String url) {
        try {
            Class.forName("org.apache.http.HttpRequest");
            return super.image(url);
        } catch (ClassNotFoundException e) {
            View view = getView();
            if (view instanceof ImageView) {
                view.setTag(Constants.TAG_URL, url);
            }
            return this;
        }
    }
}
