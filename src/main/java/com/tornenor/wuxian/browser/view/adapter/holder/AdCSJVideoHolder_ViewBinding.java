/*
 * Binds nine holder fields by id and class and nulls them on unbind. The video slot is bound as a
 * FrameLayout, not an image view, so the layout's element with that id must be a FrameLayout or
 * the lookup fails.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tornenor.wuxian.browser.R;

/**
 * Binds AdCSJVideoHolder's annotated fields to views by id. Every lookup is required, so a missing
 * id or wrong view type fails during construction.
 */
public class AdCSJVideoHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor, cleared by unbind; its null marks a finished binding.
   */
  private AdCSJVideoHolder target;

  /**
   * source is the inflated row; the holder's fields must be writable from this package.
   */
  @UiThread
  public AdCSJVideoHolder_ViewBinding(AdCSJVideoHolder target, View source) {
    this.target = target;

    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    // Despite the iv_ prefix, the class checked here is FrameLayout.
    target.iv_listitem_video = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'iv_listitem_video'", FrameLayout.class);
    // Each quoted name appears in the exception raised when that id is missing or has another
    // type.
    target.tv_listitem_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'tv_listitem_ad_title'", TextView.class);
    target.tv_listitem_ad_desc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tv_listitem_ad_desc'", TextView.class);
    target.btn_listitem_creative = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'btn_listitem_creative'", Button.class);
    target.btn_listitem_stop = Utils.findRequiredViewAsType(source, R.id.btn_listitem_stop, "field 'btn_listitem_stop'", Button.class);
    target.btn_listitem_remove = Utils.findRequiredViewAsType(source, R.id.btn_listitem_remove, "field 'btn_listitem_remove'", Button.class);
    target.iv_logo_icon = Utils.findRequiredViewAsType(source, R.id.iv_logo_icon, "field 'iv_logo_icon'", ImageView.class);
    target.tv_listitem_ad_source = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_source, "field 'tv_listitem_ad_source'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCSJVideoHolder target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nine lines match the nine lookups above; edit both together.
    target.rl_container = null;
    target.iv_listitem_video = null;
    target.tv_listitem_ad_title = null;
    target.tv_listitem_ad_desc = null;
    target.btn_listitem_creative = null;
    target.btn_listitem_stop = null;
    target.btn_listitem_remove = null;
    target.iv_logo_icon = null;
    target.tv_listitem_ad_source = null;
  }
}
