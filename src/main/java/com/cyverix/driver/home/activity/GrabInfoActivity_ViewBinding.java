/*
 * Fills GrabInfoActivity's forty view fields from the layout under a given root. It connects two
 * click targets: ll_ok calls toOk and tv_call calls toCall, both with no arguments. Every other
 * view, including the map, the two lists and the rows, is bound with no listener here. unbind
 * nulls every field, removes the two listeners and refuses a second call.
 */
package com.cyverix.driver.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Wires GrabInfoActivity's fields to views under the given root, ll_ok to toOk and tv_call to
 * toCall.
 */
public class GrabInfoActivity_ViewBinding implements Unbinder {
  private GrabInfoActivity target;

  /**
   * Only ll_ok and tv_call get listeners, so only they are kept for unbind to detach.
   */
  private View llOkView;
  private View tvCallView;

  @UiThread
  public GrabInfoActivity_ViewBinding(GrabInfoActivity target) {
    // Binding from the decor view requires the content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrabInfoActivity_ViewBinding(final GrabInfoActivity target, View source) {
    this.target = target;

    View view;
    // The MapView is only stored here; this binding makes none of its lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAdrStart = Utils.findRequiredViewAsType(source, R.id.tv_adr_start, "field 'tvAdrStart'", TextView.class);
    target.tvAdrStart2 = Utils.findRequiredViewAsType(source, R.id.tv_adr_start_2, "field 'tvAdrStart2'", TextView.class);
    target.tvAdrStart3 = Utils.findRequiredViewAsType(source, R.id.tv_adr_start_3, "field 'tvAdrStart3'", TextView.class);
    target.tvAdrEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_adr_end_2, "field 'tvAdrEnd2'", TextView.class);
    // rvState, and rvImage further down, are found as RecyclerViews but get no layout manager or
    // adapter here.
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'rvState'", RecyclerView.class);
    target.tvAdrEnd = Utils.findRequiredViewAsType(source, R.id.tv_adr_end, "field 'tvAdrEnd'", TextView.class);
    target.tvAdrEnd3 = Utils.findRequiredViewAsType(source, R.id.tv_adr_end_3, "field 'tvAdrEnd3'", TextView.class);
    target.tvZhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhuang, "field 'tvZhuang'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.llTime01 = Utils.findRequiredViewAsType(source, R.id.ll_time01, "field 'llTime01'", LinearLayout.class);
    target.llTime02 = Utils.findRequiredViewAsType(source, R.id.ll_time02, "field 'llTime02'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvGrab = Utils.findRequiredViewAsType(source, R.id.tv_grab, "field 'tvGrab'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvTimeState = Utils.findRequiredViewAsType(source, R.id.tv_time_state, "field 'tvTimeState'", TextView.class);
    // ll_ok is both the llOk field and the toOk target; toOk receives no view, so it cannot tell
    // where the tap came from.
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'toOk'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    llOkView = view;
    // Debouncing drops a second tap that comes before the first has been handled, so toOk does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOk();
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llExtra = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'toCall'");
    // Despite the tv prefix, tv_call is cast to ImageView; a layout that puts a TextView under
    // this id makes the cast fail at bind time.
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", ImageView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall();
      }
    });
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    // ll_dao is bound without a listener, like the other rows.
    target.ll_dao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'll_dao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabInfoActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the forty fields is nulled so the activity holds no view after unbind.
    target.mapView = null;
    target.titleBar = null;
    target.ivHead1 = null;
    target.tvName = null;
    target.tvLoc = null;
    target.tvTime = null;
    target.tvAdrStart = null;
    target.tvAdrStart2 = null;
    target.tvAdrStart3 = null;
    target.tvAdrEnd2 = null;
    target.rvState = null;
    target.tvAdrEnd = null;
    target.tvAdrEnd3 = null;
    target.tvZhuang = null;
    target.tvCarType = null;
    target.tvPrice = null;
    target.tvOrderState = null;
    target.llTop = null;
    target.tvOrderSn = null;
    target.llTime01 = null;
    target.llTime02 = null;
    target.tvOther = null;
    target.tvGrab = null;
    target.llOther = null;
    target.llCarType = null;
    target.tvTimeState = null;
    target.llOk = null;
    target.rvImage = null;
    target.llExtra = null;
    target.tvFollowNum = null;
    target.tvExtra = null;
    target.tvOrderType = null;
    target.tvDesc = null;
    target.tvOrderTime = null;
    target.tvReason = null;
    target.llCall = null;
    target.tvCall = null;
    target.llImg = null;
    target.llCancel = null;
    target.ll_dao = null;

    // Removing these listeners drops the views' references to the activity captured by the
    // anonymous classes.
    llOkView.setOnClickListener(null);
    llOkView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
