/*
 * Binds the holder's nine fields, mostly linear layouts, text views and Fresco SimpleDraweeViews,
 * by id and class, and nulls them on unbind. The image ids must belong to SimpleDraweeView
 * elements in the layout, or the class check fails.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tornenor.wuxian.browser.R;

/**
 * Binds AdTDHolder's annotated fields to views by id. Every lookup is required, so a missing id or
 * wrong view type fails during construction.
 */
public class AdTDHolder_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind, which sets it to null.
   */
  private AdTDHolder target;

  /**
   * source is the inflated row; the holder's fields must be writable from this package.
   */
  @UiThread
  public AdTDHolder_ViewBinding(AdTDHolder target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", SimpleDraweeView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    // The three numbered image views are separate children, each needing its own id in the layout.
    target.iv_image_0 = Utils.findRequiredViewAsType(source, R.id.iv_image_0, "field 'iv_image_0'", SimpleDraweeView.class);
    target.iv_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", SimpleDraweeView.class);
    target.iv_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", SimpleDraweeView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTDHolder target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor set, so the two lists must change together.
    target.ll_content = null;
    target.iv_right = null;
    target.ll_right = null;
    target.iv_image_0 = null;
    target.iv_image_1 = null;
    target.iv_image_2 = null;
    target.ll_image = null;
    target.tv_source = null;
    target.tv_title = null;
  }
}
