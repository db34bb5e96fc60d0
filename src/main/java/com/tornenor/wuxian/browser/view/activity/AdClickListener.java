/*
 * When the own splash image is tapped, opens the click link of the first stored splash entry
 * through an ACTION_VIEW intent started from SplashActivity.
 */
package com.tornenor.wuxian.browser.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornenor.wuxian.browser.model.http.response.bean.AdTDResponseBean;

class AdClickListener implements View.OnClickListener{
    final SplashActivity activity;
    final AdTDResponseBean bean;

    AdClickListener(SplashActivity activity, AdTDResponseBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Relies on the non-empty splash list that loadSplashAd checked before attaching this
        // listener.
        Uri uri = Uri.parse(bean.getSplash().get(0).getClick());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
