/*
 * Switches a view's background between a day drawable and a night drawable read from the NightMode
 * styled attributes. The constructor loads the attributes and applies day mode. applyNightMode
 * records the mode and swaps the background, and refresh applies the last recorded mode again.
 * Subclasses extend loadAttributes and applyNightMode to add their own values.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.R;

/**
 * 为View设置白天和夜晚不同的背景
 *
 */
public class NightModeDelegate<T extends View> {
	
	protected T view;
	private boolean nightMode = false;
	
	private Drawable dayBackground;
	private Drawable nightBackground;
	
	public NightModeDelegate(Context context, AttributeSet attributeSet, int defStyle, T view) {
		this.view = view;
		// Without an attribute set, no drawables are loaded and nothing is applied, so later mode
		// switches leave the background as it is.
		if (null == attributeSet) {
			return;
		}
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, 
				R.styleable.NightMode, defStyle, 0);
		
		loadAttributes(typedArray);
		typedArray.recycle();
		applyNightMode(nightMode);
	}

	protected void loadAttributes(TypedArray typedArray) {
		// A missing attribute yields null, which keeps the view's current background.
		dayBackground = typedArray.getDrawable(R.styleable.NightMode_dayBackground);
		nightBackground = typedArray.getDrawable(R.styleable.NightMode_nightBackground);
	}
	
	public final void refresh() {
		applyNightMode(nightMode);
	}

	public void applyNightMode(boolean night) {
		nightMode = night;
		if (nightMode) {
			if (null != nightBackground) {
				view.setBackgroundDrawable(nightBackground);
			}
		} else {
			if (null != dayBackground) {
				view.setBackgroundDrawable(dayBackground);
			}
		}
	}
}
