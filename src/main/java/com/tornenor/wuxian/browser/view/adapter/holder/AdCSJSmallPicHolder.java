/*
 * Binds a TTFeedAd into a list row with one small image, a title, description and logo; unlike the
 * other feed holders, this row has no source text. setData calls bindAdView, which registers the
 * row with the ad for click handling and sets the buttons from the interaction type. For download
 * ads, bindAdView hands the creative button to a download listener, stores that listener in
 * AppPrefs under this holder, and attaches pause and cancel listeners built on the ad's
 * DownloadStatusController. The image then loads through the holder's AQuery instance, and no
 * exception is caught along the way.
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
 * 穿山甲信息流 小图ViewHolder
 */
public class AdCSJSmallPicHolder extends BaseViewHolder<TTFeedAd> {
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

    private static final String TAG = "AdCSJSmallPicHolder.TAG";

    public ViewGroup parent;

    /**
     * Made once from the holder's context in the constructor and reused for every image load.
     */
    private AQuery aq;

    public AdCSJSmallPicHolder(ViewGroup parent) {
        // ButterKnife.bind must follow super, which inflates item_ad_small_pic into itemView; the
        // bound fields are used by every other method.
        super(parent, R.layout.item_ad_small_pic);
        ButterKnife.bind(this, itemView);
        this.parent = parent;
        aq = new AQuery(getContext());
    }

    private void bindAdView(TTFeedAd ttFeedAd) {
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        // The whole row is registered as a click view. The cast of itemView to ViewGroup below
        // requires a ViewGroup layout root, and a ClassCastException from it is not caught.
        clickViewList.add(itemView);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(btn_listitem_creative);
        // Both the image and the creative button are creative views, so either one starts the ad's
        // action.
        creativeViewList.add(iv_listitem_image);

        ttFeedAd.registerViewForInteraction((ViewGroup) itemView, clickViewList, creativeViewList, new AdCSJInteractionListener(this));
        tv_listitem_ad_title.setText(ttFeedAd.getTitle());
        tv_listitem_ad_desc.setText(ttFeedAd.getDescription());
        // No source field exists in this layout, so getSource is never read here.
        iv_logo_icon.setImageBitmap(ttFeedAd.getAdLogo());

        // All three buttons get their visibility set in every branch, because a reused holder may
        // still carry the state of a different ad type.
        switch (ttFeedAd.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_creative.setText("查看详情");
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                break;
            // The download activity is set only when the context is an Activity. The button is
            // left without text here and is passed to the download listener instead.
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                if (getContext() instanceof Activity) {
                    ttFeedAd.setActivityForDownloadApp((Activity) getContext());
                }

                //显示下载信息
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_stop.setVisibility(View.VISIBLE);
                btn_listitem_remove.setVisibility(View.VISIBLE);

                bindDownloadListener(btn_listitem_creative, ttFeedAd);
                bindButtonListeners(btn_listitem_stop, btn_listitem_remove, ttFeedAd);
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_creative.setText("立即拨打");
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                break;
            default:
                // Any other type hides all buttons and logs; the title, description and image
                // still bind.
                btn_listitem_creative.setVisibility(View.GONE);
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                LogUtil.log(TAG, "交互类型异常");
                break;
        }
    }

    @Override
    public void setData(@NonNull TTFeedAd ttFeedAd) {
        bindAdView(ttFeedAd);
        // Shows the first image only; a null or empty list leaves the view empty.
        iv_listitem_image.setImageDrawable(null);
        if (ttFeedAd.getImageList() != null && !ttFeedAd.getImageList().isEmpty()) {
            TTImage image = ttFeedAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                aq.id(iv_listitem_image).image(image.getImageUrl());
            }
        }
    }

    /**
     * 处理down状态的点击事件
     */
    private void bindButtonListeners(Button btnPause, Button btnCancel, TTFeedAd ttFeedAd) {
        // Pause and cancel get separate listeners that share one controller from this ad.
        DownloadStatusController controller = ttFeedAd.getDownloadStatusController();
        btnPause.setOnClickListener(new AdCSJCreativeClickListener(this, controller));
        btnCancel.setOnClickListener(new AdCSJRemoveClickListener(this, controller));
    }


    /**
     * 设置下载的listener, 绑定需要更新的view
     */
    private void bindDownloadListener(Button btnCreative, TTFeedAd ttFeedAd) {
        AdCSJDownloadListener downloadListener = new AdCSJDownloadListener(this, btnCreative);
        ttFeedAd.setDownloadListener(downloadListener);// 注册下载监听器
        // Each download-type bind also records the listener in AppPrefs, keyed by this holder.
        AppPrefs.getInstance(getContext()).getDownloadListeners().put(this, downloadListener);
    }
}
