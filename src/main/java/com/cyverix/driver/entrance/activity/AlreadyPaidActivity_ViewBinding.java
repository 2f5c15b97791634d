/*
 * Connects AlreadyPaidActivity's titleBar field to the R.id.title_bar view and clears it again on
 * unbind. The lookup starts either from the window's decor view or from a root view passed in. The
 * lookup throws if the view is missing or has a different type.
 */
package com.cyverix.driver.entrance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class AlreadyPaidActivity_ViewBinding implements Unbinder {
  private AlreadyPaidActivity target;

  public AlreadyPaidActivity_ViewBinding(AlreadyPaidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyPaidActivity_ViewBinding(AlreadyPaidActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    AlreadyPaidActivity target = this.target;
    // A second unbind call fails fast, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
