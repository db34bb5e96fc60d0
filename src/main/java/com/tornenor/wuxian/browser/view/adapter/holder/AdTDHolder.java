/*
 * Binds an AdTDBean into a list row with a title and, depending on how many asset URLs the bean
 * has, either a row of three images or one image on the right. setData hides both image areas
 * first and then shows at most one of them. Clicks on the content area are forwarded to an
 * AdTDClickListener with the row's layout position, but only for holders built with the listener
 * constructor.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.listener.AdTDClickListener;
import com.tornenor.wuxian.browser.model.http.response.bean.AdTDBean;

/**
 * 信息流广告Holder
 */
public class AdTDHolder extends BaseViewHolder<AdTDBean> implements View.OnClickListener {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.iv_right)
    SimpleDraweeView iv_right;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.iv_image_0)
    SimpleDraweeView iv_image_0;
    @BindView(R.id.iv_image_1)
    SimpleDraweeView iv_image_1;
    @BindView(R.id.iv_image_2)
    SimpleDraweeView iv_image_2;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null and
     * registers no click listener.
     */
    private AdTDClickListener clickListener;

    public AdTDHolder(ViewGroup parent, AdTDClickListener listener) {
        super(parent, R.layout.item_ad_list);
        this.clickListener = listener;
        ButterKnife.bind(this, itemView);
        // The holder itself handles clicks on the content area, which routes them to onClick.
        ll_content.setOnClickListener(this);
    }

    public AdTDHolder(ViewGroup parent) {
        super(parent, R.layout.item_ad_list);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View view) {
        // getLayoutPosition gives the row's position in the current layout, which is passed with
        // the clicked view.
        clickListener.onItemClick(getLayoutPosition(), view);
    }

    @Override
    public void setData(AdTDBean data) {
        tv_title.setText(data.getText());

        // Hiding both areas first resets a recycled row, so each bind shows at most one area. For
        // example, 3 or more assets show the three-image row using the first three URLs, exactly 1
        // asset shows the right image, and 0 or 2 assets, or a null list, show text only.
        ll_image.setVisibility(View.GONE);
        ll_right.setVisibility(View.GONE);
        if (data.getAssets() != null && data.getAssets().size() > 2) {
            ll_image.setVisibility(View.VISIBLE);
            iv_image_0.setImageURI(Uri.parse(data.getAssets().get(0)));
            iv_image_1.setImageURI(Uri.parse(data.getAssets().get(1)));
            iv_image_2.setImageURI(Uri.parse(data.getAssets().get(2)));
        } else if (data.getAssets() != null && data.getAssets().size() == 1) {
            ll_right.setVisibility(View.VISIBLE);
            iv_right.setImageURI(Uri.parse(data.getAssets().get(0)));
        }
    }
}
