/*
 * Connects DepositActivity's fields and clicks to its layout through ButterKnife. It fills eight
 * fields, and the two pay-way rows and the pay button send their clicks to onClick. The check
 * boxes get no listener of their own, so a choice is made by tapping the row around the box.
 * unbind clears the fields and listeners, and may be called only once.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds DepositActivity's views, and the two pay ways and the pay button to onClick.
 */
public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View llWxView;
  private View llAliView;
  private View tvPayView;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Uses the window's decor view, so the layout must already be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // findRequiredViewAsType throws if cb_wx is missing or is not a CheckBox, naming the field in
    // its message.
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    // The listener passes the tapped view through, so onClick can tell the rows and the pay button
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onClick'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The clickable views are also kept in this class so their listeners can be removed after the
    // target's fields are cleared.
    tvPayView = view;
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
    DepositActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPrice = null;
    target.desc = null;
    target.cbWx = null;
    target.llWx = null;
    target.cbAli = null;
    target.llAli = null;
    target.tvPay = null;

    // Removing the listeners drops their hold on the activity through the anonymous classes.
    llWxView.setOnClickListener(null);
    llWxView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
