/*
 * Connects MoreSettingActivity's fields and close-account click to its layout through ButterKnife.
 * The constructor fills three fields and gives tv_destroy a debounced listener, so a quick double
 * tap opens the confirm dialog once. unbind clears them, and a second call throws.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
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
 * Binds MoreSettingActivity's views, and the close-account text to onViewClicked.
 */
public class MoreSettingActivity_ViewBinding implements Unbinder {
  private MoreSettingActivity target;

  private View tvDestroyView;

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvDistance = Utils.findRequiredViewAsType(source, R.id.rv_distance, "field 'rvDistance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_destroy, "field 'tvDestroy' and method 'onViewClicked'");
    target.tvDestroy = Utils.castView(view, R.id.tv_destroy, "field 'tvDestroy'", TextView.class);
    tvDestroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the tapped view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvDistance = null;
    target.tvDestroy = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvDestroyView.setOnClickListener(null);
    tvDestroyView = null;
  }
}
