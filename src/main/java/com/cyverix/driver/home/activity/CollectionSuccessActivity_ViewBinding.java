/*
 * Binds CollectionSuccessActivity's single title-bar field by id and nulls it on unbind; a missing
 * or wrongly typed view throws while binding, and a second unbind throws IllegalStateException.
 */
package com.cyverix.driver.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class CollectionSuccessActivity_ViewBinding implements Unbinder {
  private CollectionSuccessActivity target;

  public CollectionSuccessActivity_ViewBinding(CollectionSuccessActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionSuccessActivity_ViewBinding(CollectionSuccessActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    CollectionSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
