/*
 * ButterKnife binding for the second recovery screen: it looks up the title bar and both password
 * fields in the given view, wires the confirm button to toSure, and unbind clears all of it.
 */
package com.cyverix.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class ForgotPassword2Activity_ViewBinding implements Unbinder {
  private ForgotPassword2Activity target;

  private View tvSureView;

  public ForgotPassword2Activity_ViewBinding(ForgotPassword2Activity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword2Activity_ViewBinding(final ForgotPassword2Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'et_confirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'toSure'");
    tvSureView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPassword2Activity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_password = null;
    target.et_confirm = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
