/*
 * Connects AddCardActivity's fields and clicks to its layout through ButterKnife. The constructor
 * looks up each view by id, stores it in the activity's field, and gives tv_bank, tv_confirm and
 * tv_delete a click listener that calls onViewClicked. unbind undoes all of this once the screen
 * is done with its views.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds AddCardActivity's views, and the bank, save and delete buttons to onViewClicked.
 */
public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View tvBankView;
  private View tvConfirmView;
  private View tvDeleteView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the message names the field or method
    // given here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // The view is also kept here so unbind can remove its listener after the activity's field has
    // been cleared.
    tvBankView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on save sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // The confirm button has no field in the activity; the only reference to it is tvConfirmView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    AddCardActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.tvBank = null;
    target.rvBank = null;
    target.etCard = null;
    target.tvDelete = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
