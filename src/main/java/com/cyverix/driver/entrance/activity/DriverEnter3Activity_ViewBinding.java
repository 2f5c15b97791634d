package com.cyverix.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

/**
 * Wires DriverEnter3Activity's fields, and its clickable views to onClick, to views under the given
 * root.
 */
public class DriverEnter3Activity_ViewBinding implements Unbinder {
  private DriverEnter3Activity target;

  private View llCityView;
  private View llCarSpecView;
  private View llCarTypeView;
  private View ivIdView;
  private View ivDriverView;
  private View ivVehicleView;
  private View ivVehicleCarView;
  private View ivCarView;
  private View llCarCoachView;
  private View ivPersonView;
  private View tvConfirmView;
  private View ivCar01View;
  private View ivCar02View;
  private View ivCar03View;
  private View ivCar04View;
  private View tvIdView;
  private View tvDriverView;
  private View tvVehicleView;
  private View tvVehicleCarView;
  private View tvCarPicView;
  private View tvPersonView;

  @UiThread
  public DriverEnter3Activity_ViewBinding(DriverEnter3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverEnter3Activity_ViewBinding(final DriverEnter3Activity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llTie = Utils.findRequiredViewAsType(source, R.id.ll_tie, "field 'llTie'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point_1, "field 'ivPoint1'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point_2, "field 'ivPoint2'", ImageView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point_3, "field 'ivPoint3'", ImageView.class);
    target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point_1, "field 'tvPoint1'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point_2, "field 'tvPoint2'", TextView.class);
    target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point_3, "field 'tvPoint3'", TextView.class);
    target.rl_one = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one'");
    target.rl_two = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two'");
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_spec, "field 'llCarSpec' and method 'onClick'");
    target.llCarSpec = Utils.castView(view, R.id.ll_car_spec, "field 'llCarSpec'", LinearLayout.class);
    llCarSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'llCarType' and method 'onClick'");
    target.llCarType = Utils.castView(view, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCarEnter = Utils.findRequiredViewAsType(source, R.id.iv_car_enter, "field 'ivCarEnter'", ImageView.class);
    target.etCarId = Utils.findRequiredViewAsType(source, R.id.et_car_id, "field 'etCarId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id, "field 'ivId' and method 'onClick'");
    target.ivId = Utils.castView(view, R.id.iv_id, "field 'ivId'", ImageView.class);
    ivIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'ivDriver' and method 'onClick'");
    target.ivDriver = Utils.castView(view, R.id.iv_driver, "field 'ivDriver'", ImageView.class);
    ivDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle, "field 'ivVehicle' and method 'onClick'");
    target.ivVehicle = Utils.castView(view, R.id.iv_vehicle, "field 'ivVehicle'", ImageView.class);
    ivVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vehicle_car, "field 'ivVehicleCar' and method 'onClick'");
    target.ivVehicleCar = Utils.castView(view, R.id.iv_vehicle_car, "field 'ivVehicleCar'", ImageView.class);
    ivVehicleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onClick'");
    target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
    ivCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_coach, "field 'llCarCoach' and method 'onClick'");
    target.llCarCoach = Utils.castView(view, R.id.ll_car_coach, "field 'llCarCoach'", LinearLayout.class);
    llCarCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarCoach = Utils.findRequiredViewAsType(source, R.id.tv_car_coach, "field 'tvCarCoach'", TextView.class);
    target.tvCarSpec = Utils.findRequiredViewAsType(source, R.id.tv_car_spec, "field 'tvCarSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onClick'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_01, "field 'ivCar01' and method 'onClick'");
    target.ivCar01 = Utils.castView(view, R.id.iv_car_01, "field 'ivCar01'", ImageView.class);
    ivCar01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_02, "field 'ivCar02' and method 'onClick'");
    target.ivCar02 = Utils.castView(view, R.id.iv_car_02, "field 'ivCar02'", ImageView.class);
    ivCar02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_03, "field 'ivCar03' and method 'onClick'");
    target.ivCar03 = Utils.castView(view, R.id.iv_car_03, "field 'ivCar03'", ImageView.class);
    ivCar03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_04, "field 'ivCar04' and method 'onClick'");
    target.ivCar04 = Utils.castView(view, R.id.iv_car_04, "field 'ivCar04'", ImageView.class);
    ivCar04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "method 'onClick'");
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver, "method 'onClick'");
    tvDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "method 'onClick'");
    tvVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_car, "method 'onClick'");
    tvVehicleCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_pic, "method 'onClick'");
    tvCarPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "method 'onClick'");
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverEnter3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llTie = null;
    target.tvText = null;
    target.ivPoint1 = null;
    target.ivPoint2 = null;
    target.ivPoint3 = null;
    target.tvPoint1 = null;
    target.tvPoint2 = null;
    target.tvPoint3 = null;
    target.rl_one = null;
    target.rl_two = null;
    target.llCity = null;
    target.tvCity = null;
    target.line = null;
    target.tvCar = null;
    target.llCarSpec = null;
    target.llCarType = null;
    target.ivCarEnter = null;
    target.etCarId = null;
    target.ivId = null;
    target.ivDriver = null;
    target.ivVehicle = null;
    target.ivVehicleCar = null;
    target.ivCar = null;
    target.tvTips = null;
    target.llCarCoach = null;
    target.tvCarCoach = null;
    target.tvCarSpec = null;
    target.ivPerson = null;
    target.etName = null;
    target.etId = null;
    target.tvConfirm = null;
    target.ivCar01 = null;
    target.ivCar02 = null;
    target.ivCar03 = null;
    target.ivCar04 = null;

    llCityView.setOnClickListener(null);
    llCityView = null;
    llCarSpecView.setOnClickListener(null);
    llCarSpecView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    ivIdView.setOnClickListener(null);
    ivIdView = null;
    ivDriverView.setOnClickListener(null);
    ivDriverView = null;
    ivVehicleView.setOnClickListener(null);
    ivVehicleView = null;
    ivVehicleCarView.setOnClickListener(null);
    ivVehicleCarView = null;
    ivCarView.setOnClickListener(null);
    ivCarView = null;
    llCarCoachView.setOnClickListener(null);
    llCarCoachView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCar01View.setOnClickListener(null);
    ivCar01View = null;
    ivCar02View.setOnClickListener(null);
    ivCar02View = null;
    ivCar03View.setOnClickListener(null);
    ivCar03View = null;
    ivCar04View.setOnClickListener(null);
    ivCar04View = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    tvVehicleView.setOnClickListener(null);
    tvVehicleView = null;
    tvVehicleCarView.setOnClickListener(null);
    tvVehicleCarView = null;
    tvCarPicView.setOnClickListener(null);
    tvCarPicView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
  }
}
