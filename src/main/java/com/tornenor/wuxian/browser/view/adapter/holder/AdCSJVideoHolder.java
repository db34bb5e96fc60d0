/*
 * Binds a TTFeedAd into a list row whose media area is a FrameLayout holding the ad's own video
 * view, next to a title, description, source and logo. setData calls bindAdView, which registers
 * the row for click handling and sets the buttons from the interaction type, wiring download
 * listeners and a stop/remove pair for download ads. It then sets a video listener and moves the
 * SDK's view into the frame. The bind runs inside a try block that prints and swallows any
 * exception.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.tornenor.base.util.LogUtil;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流 视频view holder
 */
public class AdCSJVideoHolder extends BaseViewHolder<TTFeedAd> {
    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.iv_listitem_video)
    FrameLayout iv_listitem_video;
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

    private static final String TAG = "AdCSJVideoHolder.TAG";

    public ViewGroup parent;

    /**
     * Built in the constructor from the holder's context.
     */
    private AQuery aq;

    public AdCSJVideoHolder(ViewGroup parent) {
        // super inflates item_ad_video first so that ButterKnife.bind can fill the fields from
        // itemView.
        super(parent, R.layout.item_ad_video);
        ButterKnife.bind(this, itemView);
        this.parent = parent;
        aq = new AQuery(getContext());
    }

    private void bindAdView(TTFeedAd ttFeedAd) {
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        List<View> clickViewList = new ArrayList<>();
        // The entire row is a click view. A layout root that is not a ViewGroup makes the cast
        // below throw, which the try block in setData catches.
        clickViewList.add(itemView);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(btn_listitem_creative);
        // The video frame is passed as a creative view alongside the button, so a tap on the video
        // is treated as a creative tap.
        creativeViewList.add(iv_listitem_video);

        ttFeedAd.registerViewForInteraction((ViewGroup) itemView, clickViewList, creativeViewList, new AdCSJInteractionListener(this));
        tv_listitem_ad_title.setText(ttFeedAd.getTitle());
        tv_listitem_ad_desc.setText(ttFeedAd.getDescription());
        // Only a null source gets the fixed label.
        tv_listitem_ad_source.setText(ttFeedAd.getSource() == null ? "广告来源" : ttFeedAd.getSource());
        iv_logo_icon.setImageBitmap(ttFeedAd.getAdLogo());

        // Every branch sets all three buttons, because a recycled holder may carry button state
        // from a different ad type.
        switch (ttFeedAd.getInteractionType()) {
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                btn_listitem_creative.setVisibility(View.VISIBLE);
                btn_listitem_creative.setText("查看详情");
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                break;
            // The download activity is set only when the context is an Activity. The creative
            // button gets no text here; it is handed to the download listener instead.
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
                // Unknown types hide all buttons and only log.
                btn_listitem_creative.setVisibility(View.GONE);
                btn_listitem_stop.setVisibility(View.GONE);
                btn_listitem_remove.setVisibility(View.GONE);
                LogUtil.log(TAG, "交互类型异常");
                break;
        }
    }

    @Override
    public void setData(@NonNull TTFeedAd ttFeedAd) {
        // Any exception in the bind is printed and swallowed, leaving the row as far as it got
        // before the throw.
        try {
            bindAdView(ttFeedAd);
            // The video listener is set after bindAdView, so a throw during view registration
            // means no video listener is set for this bind.
            ttFeedAd.setVideoAdListener(new AdCSJVideoAdListener(this));

            if (iv_listitem_video != null) {
                View videoView = ttFeedAd.getAdView();
                // The video view is attached only when it has no parent, because adding a view
                // that already has a parent throws. If the view is still inside another container,
                // or getAdView returns null, the frame keeps whatever it showed before.
                // removeAllViews runs first so successive binds never stack views.
                if (videoView != null && videoView.getParent() == null) {
                    iv_listitem_video.removeAllViews();
                    iv_listitem_video.addView(videoView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理down状态的点击事件
     */
    private void bindButtonListeners(Button btnPause, Button btnCancel, TTFeedAd ttFeedAd) {
        // Pause and cancel share the one DownloadStatusController taken from this ad.
        DownloadStatusController controller = ttFeedAd.getDownloadStatusController();
        btnPause.setOnClickListener(new AdCSJCreativeClickListener(this, controller));
        btnCancel.setOnClickListener(new AdCSJRemoveClickListener(this, controller));
    }


    /**
     * 设置下载的listener, 绑定需要更新的view
     */
    private void bindDownloadListener(Button btn_creative, TTFeedAd ttFeedAd) {
        AdCSJDownloadListener downloadListener = new AdCSJDownloadListener(this, btn_creative);
        ttFeedAd.setDownloadListener(downloadListener);// 注册下载监听器

        // Each download-type bind also records the listener in AppPrefs under this holder.
        AppPrefs.getInstance(getContext()).getDownloadListeners().put(this, downloadListener);
    }
}
