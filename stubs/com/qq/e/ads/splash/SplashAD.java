package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT (Tencent) splash ad, which no registry serves. Like the SDK's, it starts
 * loading when created: on the main thread it puts a plain placeholder ad into the container,
 * reports it present and exposed, ticks the time left each second and reports the dismissal when
 * the 5 s are over or the skip view is tapped. With no ad id or no network it reports no ad.
 */
public class SplashAD {
    static final long SHOW_MS = 5000;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAD(final Activity activity, final ViewGroup container, final View skipContainer, String appId,
                    final String posId, final SplashADListener listener, int fetchDelay) {
        // appId and fetchDelay are ignored here; the GDT SDK waits at most fetchDelay milliseconds
        // for an ad.
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (posId == null || posId.isEmpty() || network.getActiveNetworkInfo() == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNoAD(new AdError(5004, "no ad for " + posId));
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(activity);
                ad.setText("GDT 广告");
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.rgb(63, 81, 181));
                container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
                listener.onADPresent();
                listener.onADExposure();
                tick(listener, SHOW_MS);
            }
        });
        skipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main.removeCallbacksAndMessages(null);
                listener.onADDismissed();
            }
        });
    }

    private void tick(final SplashADListener listener, final long left) {
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(listener, left - 1000);
            }
        }, 1000);
    }
}
