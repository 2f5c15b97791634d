/*
 * Connects LoginActivity to its layout. Fifteen views are found by id under the root and written
 * to the activity's fields. Eight of them (ll_close, tv_way, tv_forget, tv_zhengce, tv_xieyi,
 * ll_agree, tv_login, tv_code) get a debouncing listener that forwards the tapped view to
 * onViewClicked. Because every click goes to that same method, onViewClicked has to dispatch on
 * the view it receives. unbind nulls the fields and detaches the listeners, and may run only once
 * per binding.
 */
package com.cyverix.driver.entrance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;

/**
 * Wires LoginActivity's fields, and its clickable ones to onViewClicked, to views under the given
 * root.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One entry per clicked view, held only so unbind can remove its listener; each is the same
   * object as the matching activity field.
   */
  private View llCloseView;
  private View tvWayView;
  private View tvForgetView;
  private View tvZhengceView;
  private View tvXieyiView;
  private View llAgreeView;
  private View tvloginView;
  private View tvCodeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where a view is both a field and a click
    // target, so the listener goes on the very object stored in the field; the string names the
    // field and method for the exception message if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // DebouncingOnClickListener drops taps that come before the previous debounced click has been
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_way, "field 'tvWay' and method 'onViewClicked'");
    target.tvWay = Utils.castView(view, R.id.tv_way, "field 'tvWay'", TextView.class);
    tvWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // cbAgree gets no listener of its own; of the views near it, only ll_agree is clickable here.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
    target.tvZhengce = Utils.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
    tvZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named tv_login while the kept view is tvloginView; the error string carries the
    // field name tv_login.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.tvWay = null;
    target.etCode = null;
    target.llCode = null;
    target.etPassword = null;
    target.llPassword = null;
    target.tvForget = null;
    target.ivClear = null;
    target.etPhone = null;
    target.cbAgree = null;
    target.tvZhengce = null;
    target.tvXieyi = null;
    target.llAgree = null;
    target.tv_login = null;
    target.tvCode = null;

    // Listeners are removed after the fields are nulled; the anonymous listeners capture the
    // activity, so this breaks the views' hold on it.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvWayView.setOnClickListener(null);
    tvWayView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvZhengceView.setOnClickListener(null);
    tvZhengceView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    tvloginView.setOnClickListener(null);
    tvloginView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
