/*
 * Calls back into the splash when a guide page is tapped, but only for the adapter's last page;
 * taps on earlier pages are ignored.
 */
package com.tornenor.wuxian.browser.view.activity;

import com.jude.rollviewpager.OnItemClickListener;
import com.tornenor.wuxian.browser.view.adapter.GuideAdapter;

/**
 * A tap on the guide's last page leaves the splash.
 */
class GuideItemClickListener implements OnItemClickListener {
    final SplashActivity activity;
    final GuideAdapter adapter;

    GuideItemClickListener(SplashActivity activity, GuideAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position) {
        // With GuideAdapter's three pages getCount() is 3, so only position 2 matches; positions 0
        // and 1 fall through.
        if (position == adapter.getCount() - 1) {
            activity.skipSplash();
        }
    }
}
