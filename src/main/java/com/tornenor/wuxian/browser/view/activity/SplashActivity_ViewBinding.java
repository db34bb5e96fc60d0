/*
 * Connects SplashActivity's eight view fields to the views with matching ids and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches a given view. Each lookup requires the view to exist with the expected
 * type, and the quoted field description appears in the error when it does not.
 */
package com.tornenor.wuxian.browser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.tornenor.wuxian.browser.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Assigns straight into the activity's fields, so those fields must not be private.
    target.rl_splash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'rl_splash'", RelativeLayout.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollPagerView, "field 'rollPagerView'", RollPagerView.class);
    target.rl_ad_splash = Utils.findRequiredViewAsType(source, R.id.rl_ad_splash, "field 'rl_ad_splash'", RelativeLayout.class);
    target.skip_view = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skip_view'", TextView.class);
    target.splash_container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splash_container'", FrameLayout.class);
    target.splash_holder = Utils.findRequiredViewAsType(source, R.id.splash_holder, "field 'splash_holder'", ImageView.class);
    target.app_logo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'app_logo'", ImageView.class);
    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_splash = null;
    target.rollPagerView = null;
    target.rl_ad_splash = null;
    target.skip_view = null;
    target.splash_container = null;
    target.splash_holder = null;
    target.app_logo = null;
    target.splashImage = null;
  }
}
