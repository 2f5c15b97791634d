/*
 * Butter Knife binding for SettingActivity: the constructor finds each view in the source view,
 * writes six view fields into the activity and wires six clickable rows to its handler methods.
 * unbind undoes this once; a second call throws.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View phoneView;
  private View quitView;
  private View headIconView;
  private View nicknameView;
  private View sexView;
  private View moreView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The activity form binds against the window's decor view, so ids are looked up across the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hone, "method 'toPhone'");
    phoneView = view;
    // Debouncing listeners ignore further clicks until the main thread re-enables them, so a
    // double tap does not run toPhone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'toQuit'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "method 'toSelectHead'");
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'toNickName'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is given the clicked view, which onViewClicked switches on by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'toMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: it stays non-null until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its view references once unbound.
    target.titleBar = null;
    target.iv_user_head = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.ll_password = null;

    // Clearing each listener stops the views from holding the anonymous listeners, which capture
    // target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
