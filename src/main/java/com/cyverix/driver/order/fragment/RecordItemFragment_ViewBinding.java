/*
 * Fills RecordItemFragment's list and refresh-layout fields from its layout, and nulls them on
 * unbind so the fragment no longer holds those views.
 */
package com.cyverix.driver.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;

public class RecordItemFragment_ViewBinding implements Unbinder {
  private RecordItemFragment target;

  public RecordItemFragment_ViewBinding(RecordItemFragment target, View source) {
    this.target = target;

    // Throws if rv_list or srl_layout is absent or belongs to another view class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecordItemFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srlLayout = null;
  }
}
