/*
 * Binds a TTFeedAd into a list row with one large image, a title, description, source and logo.
 * setData calls bindAdView, which registers the row with the ad for click handling and then
 * chooses button visibility and text from the interaction type. For download ads it also attaches
 * a download listener to the creative button, records that listener in AppPrefs under this holder,
 * and gives the stop and remove buttons listeners that share the ad's DownloadStatusController.
 * Unlike the group and video holders, setData has no try block, so an exception from the SDK or a
 * view call reaches the caller.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.tornenor.base.util.LogUtil;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流 大图ViewHolder
 */
public class AdCSJLargePicHolder extends BaseViewHolder<TTFeedAd> {
    private static final int CODE_300 = 300;
    private static final int CODE_301 = 301;
    private static final int CODE_302 = 302;
    private static final int CODE_303 = 303;
    private static final int CODE_304 = 304;

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.iv_listitem_image)
    ImageView iv_listitem_image;
    @BindView(R.id.tv_listitem_ad_title)
    TextView tv_listitem_ad_title;
    @BindView(R.id.tv_listitem_ad_desc)
    TextView tv_listitem_ad_desc;
    @BindView(R.id.btn_listitem_creative)
    Button btn_listitem_creative;
    @BindView(R.id.btn_listitem_stop)
    Button btn_listitem_stop;
    @BindView(R.id.btn_listitem_remove)
    Button btn_listitem_remove;
    @BindView(R.id.iv_logo_icon)
    ImageView iv_logo_icon;
    @BindView(R.id.tv_listitem_ad_source)
    TextView tv_listitem_ad_source;

    private static final String TAG = "AdCSJLargePicHolder.TAG";

    public ViewGroup parent;

    /**
     * One AQuery per holder, built from the holder's context and reused to load the image on each
     * bind.
     */
    private AQuery aq;

    public AdCSJLargePicHolder(ViewGroup parent) {
        // super inflates item_ad_large_pic into itemView first; ButterKnife.bind then fills the
        // @BindView fields from it, and bindAdView and setData rely on those fields.
        super(parent, R.layout.item_ad_large_pic);
        ButterKnife.bind(this, itemView);
        this.parent = parent;
        aq = new AQuery(getContext());
    }

    private void bindAdView(TTFeedAd ad) {
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        // The entire row is a click view. The cast of itemView below fails with a
        // ClassCastException if the layout root is not a ViewGroup, and nothing here catches it.
        clickViewList.add(itemView);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(btn_listitem_creative);
        // The large image and the creative button are both passed as creative views.
        creativeViewList.add(iv_listitem_image);
        ad.registerViewForInteraction((ViewGroup) itemView, clickViewList, creativeViewList, new AdCSJInteractionListener(this));

        tv_listitem_ad_title.setText(ad.getTitle());
        tv_listitem_ad_desc.setText(ad.getDescription());
        // The fixed label replaces only a null source; an empty source is displayed empty.
        tv_listitem_ad_source.setText(ad.getSource() == null ? "广告来源" : ad.getSource());
        iv_logo_icon.setImageBitmap(ad.getAdLogo());

        // Each branch sets all three buttons, since a recycled holder could otherwise keep the
        // stop and remove buttons from an earlier download ad.
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_creative.setText("查看详情");
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                break;
            // The download activity is set only when the context is an Activity. The creative
            // button gets no text in this branch because it is passed to the download listener.
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                if (getContext() instanceof Activity) {
                    ad.setActivityForDownloadApp((Activity) getContext());
                }

                //显示下载信息
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_stop.setVisibility(View.VISIBLE);
                btn_listitem_remove.setVisibility(View.VISIBLE);

                bindDownloadListener(btn_listitem_creative, ad);
                bindButtonListeners(btn_listitem_stop, btn_listitem_remove, ad);
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_creative.setText("立即拨打");
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                break;
            default:
                // Unknown interaction types hide every button and log the case; the text and image
                // are still bound.
                btn_listitem_creative.setVisibility(View.GONE);
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                LogUtil.log(TAG, "交互类型异常");
                break;
        }
    }

    @Override
    public void setData(@NonNull TTFeedAd ad) {
        bindAdView(ad);

        // Only the first image is used; an empty or null list leaves the view empty.
        iv_listitem_image.setImageDrawable(null);
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                aq.id(iv_listitem_image).image(image.getImageUrl());
            }
        }
    }

    /**
     * 处理down状态的点击事件
     */
    private void bindButtonListeners(Button btnStop, Button btnRemove, TTFeedAd ttFeedAd) {

        // The stop and remove buttons get separate listeners built around the same controller from
        // this ad.
        DownloadStatusController controller = ttFeedAd.getDownloadStatusController();
        btnStop.setOnClickListener(new AdCSJCreativeClickListener(this, controller));
        btnRemove.setOnClickListener(new AdCSJRemoveClickListener(this, controller));
    }

    /**
     * 设置下载的listener, 绑定需要更新的view
     */
    private void bindDownloadListener(Button btnCreative, TTFeedAd ttFeedAd) {
        AdCSJDownloadListener downloadListener = new AdCSJDownloadListener(this, btnCreative);
        ttFeedAd.setDownloadListener(downloadListener);// 注册下载监听器

        // The listener is recorded in AppPrefs with this holder as the key on every download-type
        // bind.
        AppPrefs.getInstance(getContext()).getDownloadListeners().put(this, downloadListener);
    }
}
