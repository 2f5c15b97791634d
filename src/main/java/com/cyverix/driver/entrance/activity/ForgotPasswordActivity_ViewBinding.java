/*
 * ButterKnife binding for the first recovery screen: it finds the title bar, the phone, code and
 * ID fields, and the code and next buttons in the given root view. The code button is both stored
 * in tvCode and wired to toGetCode, and the next button calls toNext. unbind reverses all of it.
 */
package com.cyverix.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View tvCodeView;

  private View tvNextView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Looks up every id inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_input_code = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'et_input_code'", EditText.class);
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    View view;
    // One lookup serves both the field and the click: the same view is cast to TextView for tvCode
    // and kept in tvCodeView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'toGetYZM'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'toNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_phone = null;
    target.et_input_code = null;
    target.et_id = null;
    target.tvCode = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
