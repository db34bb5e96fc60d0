/*
 * Binds a TTFeedAd from the openadsdk SDK into a list row that shows a title, description, source,
 * logo and up to three images. setData first calls bindAdView, which registers the row and its
 * views with the ad for click handling and then sets button visibility from the ad's interaction
 * type. For download ads only, bindAdView also wires the download listener and the stop and remove
 * buttons, and records that listener in AppPrefs under this holder. Images load through the AQuery
 * instance made in the constructor. The whole bind runs inside a try block, so any exception is
 * printed and the row is left partly filled.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 穿山甲native 组图状态的广告
 */
public class AdCSJGroupPicHolder extends BaseViewHolder<TTFeedAd> {

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.iv_listitem_image1)
    ImageView iv_listitem_image1;
    @BindView(R.id.iv_listitem_image2)
    ImageView iv_listitem_image2;
    @BindView(R.id.iv_listitem_image3)
    ImageView iv_listitem_image3;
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
    @BindView(R.id.layout_image_group)
    LinearLayout layout_image_group;
    @BindView(R.id.iv_logo_icon)
    ImageView iv_logo_icon;
    @BindView(R.id.tv_listitem_ad_source)
    TextView tv_listitem_ad_source;

    public ViewGroup parent;

    private static final String TAG = "AdCSJGroupPicHolder.TAG";

    /**
     * Created once per holder from its context and reused for every image load on every later
     * bind.
     */
    private AQuery aq;

    public AdCSJGroupPicHolder(ViewGroup parent) {
        super(parent, R.layout.item_ad_group_pic);
        ButterKnife.bind(this, itemView);
        this.parent = parent;
        aq = new AQuery(getContext());
    }

    private void bindAdView(TTFeedAd ad) {
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        // The whole row is passed as a plain click view. The cast of itemView to ViewGroup below
        // requires the layout root to be a ViewGroup; otherwise a ClassCastException is thrown,
        // which the try block in setData catches.
        clickViewList.add(itemView);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        // The creative button and all three image views are registered as creative views, so a tap
        // on any picture is handled like a tap on the button.
        creativeViewList.add(btn_listitem_creative);
        creativeViewList.add(iv_listitem_image1);
        creativeViewList.add(iv_listitem_image2);
        creativeViewList.add(iv_listitem_image3);

        ad.registerViewForInteraction((ViewGroup) itemView, clickViewList, creativeViewList, new AdCSJInteractionListener(this));

        tv_listitem_ad_title.setText(ad.getTitle());
        tv_listitem_ad_desc.setText(ad.getDescription());
        // Only a null source falls back to the fixed label; an empty string is shown as it is.
        tv_listitem_ad_source.setText(ad.getSource() == null ? "广告来源" : ad.getSource());
        iv_logo_icon.setImageBitmap(ad.getAdLogo());

        // Every branch sets the visibility of all three buttons, because a recycled holder may
        // still show stop and remove buttons left over from an earlier download ad.
        switch (ad.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_creative.setText("查看详情");
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                break;
            // Unlike the other branches, this one sets no button text and passes the button to the
            // download listener instead. The download activity is set only when the holder's
            // context is itself an Activity, so a wrapped context skips that call.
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
                // Any unknown interaction type hides all three buttons and only logs; the title,
                // description and images are still shown.
                btn_listitem_creative.setVisibility(View.GONE);
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                LogUtil.log(TAG, "交互类型异常");
                break;
        }
    }

    @Override
    public void setData(@NonNull TTFeedAd ad) {
        // An exception anywhere in the bind is printed and swallowed. If it is thrown before the
        // image views are cleared, they keep the pictures from the previous bind.
        try {
            bindAdView(ad);

            // A previous bind's images are cleared first. Images load only when at least three are
            // present; with fewer, all three image views stay empty.
            iv_listitem_image1.setImageDrawable(null);
            iv_listitem_image2.setImageDrawable(null);
            iv_listitem_image3.setImageDrawable(null);
            // Only indices 0 to 2 are read, so a list of five images shows the first three. Each
            // image is checked on its own, so an invalid second image leaves only the middle view
            // blank.
            if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
                TTImage image1 = ad.getImageList().get(0);
                TTImage image2 = ad.getImageList().get(1);
                TTImage image3 = ad.getImageList().get(2);
                if (image1 != null && image1.isValid()) {
                    aq.id(iv_listitem_image1).image(image1.getImageUrl());
                }
                if (image2 != null && image2.isValid()) {
                    aq.id(iv_listitem_image2).image(image2.getImageUrl());
                }
                if (image3 != null && image3.isValid()) {
                    aq.id(iv_listitem_image3).image(image3.getImageUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理down状态的点击事件
     */
    private void bindButtonListeners(Button btnStop, Button btRemove, TTFeedAd ttFeedAd) {
        // Both buttons share the single DownloadStatusController taken from the ad. The stop
        // button gets an AdCSJCreativeClickListener and the remove button an
        // AdCSJRemoveClickListener.
        DownloadStatusController controller = ttFeedAd.getDownloadStatusController();
        btnStop.setOnClickListener(new AdCSJCreativeClickListener(this, controller));
        btRemove.setOnClickListener(new AdCSJRemoveClickListener(this, controller));
    }


    /**
     * 设置下载的listener, 绑定需要更新的view
     */
    private void bindDownloadListener(Button btn_creative, TTFeedAd ttFeedAd) {
        // The listener receives the creative button, so that button is the view it is given to
        // update for this holder.
        AdCSJDownloadListener downloadListener = new AdCSJDownloadListener(this, btn_creative);
        ttFeedAd.setDownloadListener(downloadListener);// 注册下载监听器

        // On each download-type bind the listener is also recorded in the AppPrefs instance, with
        // this holder as the key.
        AppPrefs.getInstance(getContext()).getDownloadListeners().put(this, downloadListener);
    }
}
