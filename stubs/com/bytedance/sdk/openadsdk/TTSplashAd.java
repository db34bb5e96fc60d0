package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for a CSJ splash ad: a plain placeholder view with a skip button. Once its listener is
 * set it reports the ad shown, then the end of its 5 s countdown, or the skip if that comes first.
 */
public class TTSplashAd {
    /**
     * The countdown is fixed at 5 s, and nothing here calls onAdClicked, so tapping the
     * placeholder reports nothing. The CSJ SDK does report clicks on its splash ad.
     */
    static final long COUNTDOWN_MS = 5000;
    private final FrameLayout view;
    private final TextView skip;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView label = new TextView(context);
        label.setText("CSJ 广告");
        label.setTextColor(Color.BLACK);
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        final Runnable timeOver = new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        };
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main.removeCallbacks(timeOver);
                listener.onAdSkip();
            }
        });
        listener.onAdShow(view, 0);
        main.postDelayed(timeOver, COUNTDOWN_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
