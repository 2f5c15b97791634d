/*
 * Binds thirteen views of BuyCarActivity by id and releases them on unbind. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches any root view
 * passed in. Each lookup goes through findRequiredViewAsType, which throws an error naming the
 * field if the id is missing or the view has the wrong type, so the layout must contain all of
 * these views. unbind clears the target and every field, so the activity no longer holds
 * references to the views.
 */
package com.cyverix.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class BuyCarActivity_ViewBinding implements Unbinder {
  private BuyCarActivity target;

  public BuyCarActivity_ViewBinding(BuyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyCarActivity_ViewBinding(BuyCarActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    target.rbZu = Utils.findRequiredViewAsType(source, R.id.rb_zu, "field 'rbZu'", RadioButton.class);
    target.rbUseCar = Utils.findRequiredViewAsType(source, R.id.rb_use_car, "field 'rbUseCar'", RadioButton.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.tvLing = Utils.findRequiredViewAsType(source, R.id.tv_ling, "field 'tvLing'", TextView.class);
    target.llMa = Utils.findRequiredViewAsType(source, R.id.ll_ma, "field 'llMa'", LinearLayout.class);
    target.ivCar01 = Utils.findRequiredViewAsType(source, R.id.iv_car01, "field 'ivCar01'", ImageView.class);
    target.ivCar02 = Utils.findRequiredViewAsType(source, R.id.iv_car02, "field 'ivCar02'", ImageView.class);
    target.ivCar03 = Utils.findRequiredViewAsType(source, R.id.iv_car03, "field 'ivCar03'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BuyCarActivity target = this.target;
    // The target reference is cleared before the fields are, so a repeated unbind call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rbBuy = null;
    target.rbZu = null;
    target.rbUseCar = null;
    target.etPhone = null;
    target.llClear = null;
    target.tvLing = null;
    target.llMa = null;
    target.ivCar01 = null;
    target.ivCar02 = null;
    target.ivCar03 = null;
    target.iv_code = null;
    target.rg = null;
  }
}
