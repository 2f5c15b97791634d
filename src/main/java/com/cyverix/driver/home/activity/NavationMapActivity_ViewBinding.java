/*
 * Connects NavationMapActivity's six view fields to the views in its layout, and clears them
 * again. Each constructor looks up the ids under a root view and assigns the typed views, and
 * unbind nulls them all. The one-argument form searches the window's decor view, so the activity's
 * content must be set first. A binding can be cleared only once; a second unbind throws
 * IllegalStateException.
 */
package com.cyverix.driver.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;

/**
 * Binds NavationMapActivity's navigation view and contact row.
 */
public class NavationMapActivity_ViewBinding implements Unbinder {
  private NavationMapActivity target;

  @UiThread
  public NavationMapActivity_ViewBinding(NavationMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavationMapActivity_ViewBinding(NavationMapActivity target, View source) {
    this.target = target;
    // The layout must hold an AMapNaviView under navi_view; if it is missing or of another type,
    // binding throws.
    target.naviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'naviView'", AMapNaviView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'tvNight'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // naviView becomes null here, which is why NavationMapActivity.onDestroy calls
    // naviView.onDestroy before its super call.
    target.naviView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvNight = null;
    target.tvCall = null;
  }
}
