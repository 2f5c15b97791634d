/*
 * Connects MessageInfoActivity's four view fields to the views in its layout, and clears them
 * again. Each constructor looks up each id under a root view and assigns the typed view to its
 * field. unbind sets every field back to null. The one-argument form searches the window's decor
 * view, so the activity's content must already be set when it is called.
 */
package com.cyverix.driver.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds MessageInfoActivity's title bar and the message's title, time and text.
 */
public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, naming the field, if the id is missing under source or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoActivity target = this.target;
    // A binding can be cleared once; target is null after the first unbind, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After this the activity's view fields are null, so nothing may touch them once unbind has
    // run.
    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDetail = null;
  }
}
