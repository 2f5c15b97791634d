/*
 * Connects OrderPhotoActivity's title bar and grid fields to the layout, and routes clicks on
 * tv_add and tv_submit to onViewClicked. The constructors find each view under a root view, which
 * is the decor view in the one-argument form. They keep the two clickable views so unbind can
 * detach their listeners. unbind nulls the fields, removes both listeners and throws if it is
 * called twice.
 */
package com.cyverix.driver.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds OrderPhotoActivity's title bar and photo grid, and tv_add and tv_submit to onViewClicked.
 */
public class OrderPhotoActivity_ViewBinding implements Unbinder {
  private OrderPhotoActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View tvAddView;
  private View tvSubmitView;

  @UiThread
  public OrderPhotoActivity_ViewBinding(OrderPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPhotoActivity_ViewBinding(final OrderPhotoActivity target, View source) {
    this.target = target;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap does not call onViewClicked twice.
    tvAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked tells the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleBar = null;
    target.rvImage = null;
    // Each listener is removed before its view reference is dropped, so the view can no longer
    // call into the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
