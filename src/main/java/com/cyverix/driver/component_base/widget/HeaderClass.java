/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a horizontal LinearLayout that shows
 * one centred line of text and returns itself as the header view. The title is read once, when the
 * view is built, from the "base" preferences store under "loading_title", and a fixed default is
 * used when that value is empty. A later change to the stored value therefore only shows on
 * headers built afterwards. The header reports a translate spinner style and a 500 ms finish
 * delay. The drag, release, animation and state callbacks leave the view unchanged, so the same
 * text shows in every refresh state.
 */
package com.cyverix.driver.component_base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.cyverix.driver.component_base.util.utilcode.util.SPUtils;

public class HeaderClass extends LinearLayout implements RefreshHeader {

    public HeaderClass(Context context) {
        super(context);
        initView(context);
    }


    public HeaderClass(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderClass(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so every way of creating the header ends with the same
     * single child, the title text.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        DensityUtil density = new DensityUtil();//屏幕尺寸自适应


        //图片
        ImageView imageView = new ImageView(context);

        //文本
        TextView titleText = new TextView(context);
        // TextUtils.isEmpty treats a missing value and an empty string alike, so either one falls
        // back to the built-in title.
        String title = SPUtils.getInstance("base").getString("loading_title");
        titleText.setText(TextUtils.isEmpty(title) ? "\u6b63\u5728\u5237\u65b0" : title);

        LayoutParams imageParams = new LayoutParams(density.dip2px(44), density.dip2px(44));
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(imageParams);

        // The title gets a fixed 44 dp height, converted to pixels by dip2px, and centred gravity.
        // It is the only child added, so this height sets the header's own wrap-content height.
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, density.dip2px(44));
        titleParams.gravity = Gravity.CENTER;
        titleText.setLayoutParams(titleParams);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(12f);

        LayoutParams tallParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, density.dip2px(70));

        addView(titleText);

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;    //指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        // The returned value is the delay in milliseconds that the refresh layout waits after a
        // finish before closing the header, so the title stays visible for half a second.
        return 500;
    }

    @Override
    public View getView() {
        return this;
    }



    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {//初始化的时候调用

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout that this header does not take horizontal drag, which
        // is why onHorizontalDrag does nothing.
        return false;
    }
}
