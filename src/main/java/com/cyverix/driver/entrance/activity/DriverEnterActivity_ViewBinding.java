/*
 * Attaches DriverEnterActivity to its layout. The constructor looks up six views by id under a
 * root and stores them in the activity's fields. It also hooks tv_code, ll_city and tv_next to the
 * activity's onClick, each passing the tapped view so the one handler can tell them apart. unbind
 * reverses this once, after which the activity's fields are null.
 */
package com.cyverix.driver.entrance.activity;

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
 * Wires DriverEnterActivity's fields, and its code, region and next views to onClick.
 */
public class DriverEnterActivity_ViewBinding implements Unbinder {
  private DriverEnterActivity target;

  /**
   * Views that received a click listener, kept so unbind can detach it; ll_city has no activity
   * field of its own, so this is its only reference here.
   */
  private View tvCodeView;
  private View llCityView;
  private View tvNextView;

  @UiThread
  public DriverEnterActivity_ViewBinding(DriverEnterActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverEnterActivity_ViewBinding(final DriverEnterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or holds another type, so a layout change
    // shows up at bind time rather than as a null later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverEnterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etName = null;
    target.tvCity = null;

    // The anonymous listeners capture the activity, so removing them drops the views' reference to
    // it.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
