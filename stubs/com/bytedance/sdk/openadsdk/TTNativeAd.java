package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for a CSJ native ad as its interaction listener sees it.
 */
public interface TTNativeAd {
    String getTitle();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
