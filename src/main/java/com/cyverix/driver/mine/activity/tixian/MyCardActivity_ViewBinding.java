/*
 * Finds MyCardActivity's title bar, card RecyclerView and add button by id and assigns them to its
 * fields. A lookup throws if an id is missing or has the wrong type. unbind nulls the three fields
 * and may run only once, since it clears target first and throws when called again.
 */
package com.cyverix.driver.mine.activity.tixian;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rvCard'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvCard = null;
    target.tvAdd = null;
  }
}
