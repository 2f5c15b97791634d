/*
 * Looks up the activity's six views and stores them in its fields. tv_get and tv_ok also get click
 * listeners that call toGetCode and toOk. Those two views are kept here as well, so unbind can
 * detach their listeners after the activity's own fields are nulled. The one-argument constructor
 * searches the window's decor view.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds views for Change2PhoneActivity and wires tv_get and tv_ok to toGetCode and toOk.
 */
public class Change2PhoneActivity_ViewBinding implements Unbinder {
  private Change2PhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvGetView;

  private View tvOkView;

  @UiThread
  public Change2PhoneActivity_ViewBinding(Change2PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change2PhoneActivity_ViewBinding(final Change2PhoneActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One local holds each clickable view. It is looked up untyped first because it serves as both
    // field value and click source, and castView then requires a TextView.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'toGetCode'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before toGetCode runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'toOk'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOk();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Change2PhoneActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGet = null;
    target.tvOk = null;
    target.tvText = null;

    // Clearing the listeners stops the views from calling back into the released activity.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
