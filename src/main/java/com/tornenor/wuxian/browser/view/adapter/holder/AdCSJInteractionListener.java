package com.tornenor.wuxian.browser.view.adapter.holder;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.tornenor.base.util.LogUtil;

/**
 * Logs the clicks and the showing of a CSJ feed ad row; the SDK itself opens the ad's target.
 */
class AdCSJInteractionListener implements TTNativeAd.AdInteractionListener {
    final BaseViewHolder holder;

    AdCSJInteractionListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogUtil.log(holder.getClass().getSimpleName(), "广告" + ad.getTitle() + "被点击");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtil.log(holder.getClass().getSimpleName(), "广告" + ad.getTitle() + "的创意按钮被点击");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtil.log(holder.getClass().getSimpleName(), "广告" + ad.getTitle() + "展示");
    }
}
