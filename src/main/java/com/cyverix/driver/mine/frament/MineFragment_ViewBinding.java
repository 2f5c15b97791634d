/*
 * Connects MineFragment's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor looks up each id in source, assigns typed views to the fragment's
 * fields, and gives each of the seventeen clickable ids a DebouncingOnClickListener that forwards
 * to target.onClick. It keeps its own reference to each clickable view so that unbind can detach
 * those listeners later. unbind nulls target, clears the ten fragment fields and removes every
 * listener; a second call throws IllegalStateException.
 */
package com.cyverix.driver.mine.frament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private MineFragment target;

    /**
     * These hold the seventeen clickable views. Several of them, such as tv_money_record and the
     * ll_ rows, have no fragment field, so these references are the only way unbind can reach
     * them.
     */
    private View ivUserHeadView;
    private View tvNameView;
    private View tvMobileView;
    private View tvMoneyCountView;
    private View tvMoneyRecordView;
    private View tvWithdrawalView;
    private View llMyCarView;
    private View llEnterView;
    private View llJiaoView;
    private View llPeiView;
    private View llCardView;
    private View llAboutView;
    private View llCodeView;
    private View llServiceView;
    private View llCarView;
    private View llShareView;
    private View llMyGetView;

    /**
     * Here source is the root view of the fragment's layout. A missing id makes the lookup fail
     * with an exception that carries the description string passed alongside it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The title bar is only assigned to its field; its clicks are handled by the listener set
        // in initEventAndData, not here.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        View view;
        // The view is looked up once and then cast, because the same view serves both as a field
        // and as a click source. castView checks that it really is a CircleImageView.
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
        target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
        ivUserHeadView = view;
        // The debouncing listener ignores repeat clicks until the current click has been handled,
        // so a double tap does not open a destination twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'onClick'");
        target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        tvMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The order count is display-only, so it gets a typed lookup and no listener.
        target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_money_count, "field 'tv_money_count' and method 'onClick'");
        target.tv_money_count = Utils.castView(view, R.id.tv_money_count, "field 'tv_money_count'", TextView.class);
        tvMoneyCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The today, week, month and rating views only show text and are never clickable.
        target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
        // This view has a listener but no field, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_money_record, "method 'onClick'");
        tvMoneyRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
        tvWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each ll_ row is bound only as a click source; onClick tells the rows apart by
        // view.getId().
        view = Utils.findRequiredView(source, R.id.ll_my_car, "method 'onClick'");
        llMyCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enter, "method 'onClick'");
        llEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiao, "method 'onClick'");
        llJiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pei, "method 'onClick'");
        llPeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
        llCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
        llAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClick'");
        llCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The purchase row forwards to onClick, which passes the cached mobile number on.
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
        llCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share row forwards to onClick, which opens the two-choice share dialog.
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last clickable id, and it must also appear in the unbind list below.
        view = Utils.findRequiredView(source, R.id.ll_my_get, "method 'onClick'");
        llMyGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // This guard makes unbind single-use; calling it twice throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so that any later call fails at the guard above.
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.titleBar = null;
        target.iv_user_head = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_order_count = null;
        target.tv_money_count = null;
        target.tv_today = null;
        target.tv_week = null;
        target.tv_month = null;
        target.tv_good = null;

        // The listeners capture target, so removing them drops that reference from the views as
        // well.
        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvMobileView.setOnClickListener(null);
        tvMobileView = null;
        tvMoneyCountView.setOnClickListener(null);
        tvMoneyCountView = null;
        tvMoneyRecordView.setOnClickListener(null);
        tvMoneyRecordView = null;
        tvWithdrawalView.setOnClickListener(null);
        tvWithdrawalView = null;
        llMyCarView.setOnClickListener(null);
        llMyCarView = null;
        llEnterView.setOnClickListener(null);
        llEnterView = null;
        llJiaoView.setOnClickListener(null);
        llJiaoView = null;
        llPeiView.setOnClickListener(null);
        llPeiView = null;
        llCardView.setOnClickListener(null);
        llCardView = null;
        llAboutView.setOnClickListener(null);
        llAboutView = null;
        llCodeView.setOnClickListener(null);
        llCodeView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        llCarView.setOnClickListener(null);
        llCarView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llMyGetView.setOnClickListener(null);
        llMyGetView = null;
    }
}
