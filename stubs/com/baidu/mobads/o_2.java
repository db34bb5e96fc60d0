package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Baidu splash ad (the SDK's obfuscated name), which no registry serves. Created,
 * it loads on the main thread: a plain placeholder ad goes into the container and is reported
 * present, then dismissed after 5 s. With no place id or no network it reports the failure.
 */
public class o_2 {
    static final long SHOW_MS = 5000;

    public o_2(final Activity activity, final ViewGroup container, final p listener, final String placeId,
               boolean canClick) {
        final Handler main = new Handler(Looper.getMainLooper());
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (placeId == null || placeId.isEmpty() || network.getActiveNetworkInfo() == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.e("no ad for " + placeId);
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(activity);
                ad.setText("Baidu 广告");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(0, 121, 107));
                container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
                listener.d();
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.b();
                    }
                }, SHOW_MS);
            }
        });
    }
}
