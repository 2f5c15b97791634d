/*
 * Binds CancelOrderActivity's nine @BindView fields to views looked up by resource id, and nulls
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any root view it is given. findRequiredViewAsType throws when an id
 * is missing or the view has another type, naming the field in its message. unbind may run only
 * once: a second call throws IllegalStateException.
 */
package com.cyverix.driver.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // The lookup walks the current decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvAdrStart = Utils.findRequiredViewAsType(source, R.id.tv_adr_start, "field 'tvAdrStart'", TextView.class);
    target.tvAdrStart2 = Utils.findRequiredViewAsType(source, R.id.tv_adr_start_2, "field 'tvAdrStart2'", TextView.class);
    target.tvAdrEnd = Utils.findRequiredViewAsType(source, R.id.tv_adr_end, "field 'tvAdrEnd'", TextView.class);
    target.tvAdrEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_adr_end_2, "field 'tvAdrEnd2'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object stays
    // alive.
    target.titleBar = null;
    target.tvOrderTime = null;
    target.tvOrderSn = null;
    target.tvAdrStart = null;
    target.tvAdrStart2 = null;
    target.tvAdrEnd = null;
    target.tvAdrEnd2 = null;
    target.tvFollowNum = null;
    target.tvExtra = null;
  }
}
