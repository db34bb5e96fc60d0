package com.tornenor.wuxian.browser.listener;

import android.view.View;

public interface AdTDClickListener {
    /**
     * Gets both the tapped item's position and its view.
     */
    void onItemClick(int position, View view);
}
