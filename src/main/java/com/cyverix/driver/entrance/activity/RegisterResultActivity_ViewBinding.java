/*
 * Binds RegisterResultActivity's title bar and confirm text, and routes debounced taps on
 * tv_confirm to the activity's no-argument onClick, so the tapped view is not passed along. unbind
 * clears both fields and the listener, and throws if called a second time.
 */
package com.cyverix.driver.entrance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Wires RegisterResultActivity's title bar, and its button to onClick.
 */
public class RegisterResultActivity_ViewBinding implements Unbinder {
  private RegisterResultActivity target;

  private View tvConfirmView;

  @UiThread
  public RegisterResultActivity_ViewBinding(RegisterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterResultActivity_ViewBinding(final RegisterResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // tv_confirm is looked up once and used both as the tvConfirm field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest is what makes a repeated unbind fail fast.
    this.target = null;

    target.titleBar = null;
    target.tvConfirm = null;

    // Detaching the listener releases the view's hold on the activity captured by the anonymous
    // class.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
