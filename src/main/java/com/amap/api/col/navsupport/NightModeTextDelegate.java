/*
 * Adds day and night text colours on top of the background switching in NightModeDelegate. The
 * colours come from the NightMode dayTextColor and nightTextColor attributes or are set in code.
 * Because the base constructor calls the overridden loadAttributes and applyNightMode, the colours
 * are read and the day colour is applied during construction. The fields have no initializers, so
 * those values survive construction.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.amap.api.navi.R;

/**
 * 为TextView在白天和夜晚下定制不同的字体颜色
 *
 */
public final class NightModeTextDelegate<T extends TextView> extends NightModeDelegate<T> {
	
	private ColorStateList dayTextColor;
	private ColorStateList nightTextColor;
	
	public NightModeTextDelegate(Context context, AttributeSet attributeSet, int defStyle, T view) {
		super(context, attributeSet, defStyle, view);
	}
	
	/**
	 * An int colour is wrapped in a single-colour ColorStateList. Like the attribute values, it
	 * takes effect only on the next applyNightMode or refresh.
	 */
	public final void setDayTextColor(int color) {
		dayTextColor = ColorStateList.valueOf(color);
	}
	
	public final void setNightTextColor(int color) {
		nightTextColor = ColorStateList.valueOf(color);
	}

	@Override
	protected final void loadAttributes(TypedArray typedArray) {
		super.loadAttributes(typedArray);
		// Null keeps the current text colour.
		nightTextColor = typedArray.getColorStateList(R.styleable.NightMode_nightTextColor);
		dayTextColor = typedArray.getColorStateList(R.styleable.NightMode_dayTextColor);
	}

	@Override
	public final void applyNightMode(boolean night) {
		super.applyNightMode(night);
		if (night) {
			if (null != nightTextColor) {
				view.setTextColor(nightTextColor);
			}
		} else {
			if (null != dayTextColor) {
				view.setTextColor(dayTextColor);
			}
		}
	}
}
