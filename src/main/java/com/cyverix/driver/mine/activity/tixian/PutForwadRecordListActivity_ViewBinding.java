/*
 * Finds PutForwadRecordListActivity's title bar, record RecyclerView and SmartRefreshLayout from
 * the decor view or a given root and assigns them to its fields. A lookup throws if an id is
 * missing or has the wrong type. unbind nulls the three fields, and because it clears target
 * first, a second call throws.
 */
package com.cyverix.driver.mine.activity.tixian;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class PutForwadRecordListActivity_ViewBinding implements Unbinder {
  private PutForwadRecordListActivity target;

  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * These fields must be set before the activity's initWidget copies them into its inherited list
   * fields.
   */
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.rlvBankCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rlvBankCard'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PutForwadRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlvBankCard = null;
    target.srlLayout = null;
  }
}
