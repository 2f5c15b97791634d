/*
 * Binds a CashActivity's views by layout id into its fields and sends clicks on ten of them to the
 * activity's single onViewClicked handler. The constructor does every lookup at once. Each
 * Butterknife Utils lookup throws if an id is missing from the source view or has the wrong type.
 * Each clickable view is also kept in a private field so that unbind can detach its listener.
 * unbind nulls everything it set, and because it clears target first, a second call throws.
 */
package com.cyverix.driver.mine.activity.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as already cleared.
   */
  private CashActivity target;

  /**
   * Each viewNNN field holds one clickable view so its listener can be removed in unbind, after
   * the target's own fields have been nulled.
   */
  private View view389;

  private View view394;

  private View view732;

  private View view716;

  private View view758;

  private View view364;

  private View view372;

  private View view619;

  private View view361;

  private View view756;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvBalance'", TextView.class);
    // The raw View is fetched first and cast separately because the uncast reference is needed for
    // the listener and for view389. The quoted text only names the field and method in an error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view389 = view;
    // Butterknife's debouncing listener drops a click that arrives before its posted re-enable
    // runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself here, so the activity's one handler receives the
        // clicked view and can tell the buttons apart from it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    view394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'onViewClicked'");
    target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    view732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers are only looked up; they get no click listener and no viewNNN field.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_ali, "field 'tvBindAli' and method 'onViewClicked'");
    target.tvBindAli = Utils.castView(view, R.id.tv_bind_ali, "field 'tvBindAli'", TextView.class);
    view716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // The typed lookup checks the view is an EditText, so a layout change to another widget type
    // fails here rather than later.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_detail, "field 'tvCashDetail' and method 'onViewClicked'");
    target.tvCashDetail = Utils.castView(view, R.id.tv_cash_detail, "field 'tvCashDetail'", TextView.class);
    view619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWxText = Utils.findRequiredViewAsType(source, R.id.tv_wx_text, "field 'tvWxText'", TextView.class);
    target.tvAliText = Utils.findRequiredViewAsType(source, R.id.tv_ali_text, "field 'tvAliText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    view361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardText = Utils.findRequiredViewAsType(source, R.id.tv_card_text, "field 'tvCardText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_card, "field 'tvBindCard' and method 'onViewClicked'");
    target.tvBindCard = Utils.castView(view, R.id.tv_bind_card, "field 'tvBindCard'", TextView.class);
    view756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, which makes a repeated unbind hit the
    // exception instead of running twice.
    CashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views once unbound.
    target.tvBalance = null;
    target.tvWx = null;
    target.tvAli = null;
    target.tvBindWx = null;
    target.llWx = null;
    target.tvBindAli = null;
    target.llAli = null;
    target.tvAll = null;
    target.tvCash = null;
    target.tvText = null;
    target.etInput = null;
    target.ivClose = null;
    target.tvCashDetail = null;
    target.tvWxText = null;
    target.tvAliText = null;
    target.tvCard = null;
    target.tvCardText = null;
    target.tvBindCard = null;
    target.llCard = null;
    target.tvDesc = null;

    // Clearing each listener breaks the view's reference to a listener that captures target. A
    // second unbind never reaches here because it throws first.
    view389.setOnClickListener(null);
    view389 = null;
    view394.setOnClickListener(null);
    view394 = null;
    view732.setOnClickListener(null);
    view732 = null;
    view716.setOnClickListener(null);
    view716 = null;
    view758.setOnClickListener(null);
    view758 = null;
    view364.setOnClickListener(null);
    view364 = null;
    view372.setOnClickListener(null);
    view372 = null;
    view619.setOnClickListener(null);
    view619 = null;
    view361.setOnClickListener(null);
    view361 = null;
    view756.setOnClickListener(null);
    view756 = null;
  }
}
