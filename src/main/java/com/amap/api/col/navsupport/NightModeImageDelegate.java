/*
 * Adds day and night image sources on top of the background switching in NightModeDelegate. The
 * images come from the NightMode daySrc and nightSrc attributes or are set in code. Because the
 * base constructor calls the overridden loadAttributes and applyNightMode, the images are loaded
 * and the day image is applied during construction. The fields have no initializers, so the values
 * stored at that point are kept.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.R;

/**
 * 为ImageView在白天和夜晚下设定不同图片src
 *
 */
public final class NightModeImageDelegate<T extends ImageView> extends NightModeDelegate<T> {

	private Drawable dayImage;
	private Drawable nightImage;

	public NightModeImageDelegate(Context context, AttributeSet attributeSet, int defStyle, T view) {
		super(context, attributeSet, defStyle, view);
	}

	/**
	 * The setters only store the drawable; it shows on the next applyNightMode or refresh.
	 */
	public final void setDayDrawable(Drawable drawable) {
		dayImage = drawable;
	}

	public final void setNightDrawable(Drawable drawable) {
		nightImage = drawable;
	}

	@Override
	protected final void loadAttributes(TypedArray typedArray) {
		super.loadAttributes(typedArray);
		// Null keeps the current image.
		dayImage = typedArray.getDrawable(R.styleable.NightMode_daySrc);
		nightImage = typedArray.getDrawable(R.styleable.NightMode_nightSrc);
	}

	@Override
	public final void applyNightMode(boolean night) {
		super.applyNightMode(night);
		if (night) {
			if (null != nightImage) {
				view.setImageDrawable(nightImage);
			}
		} else {
			if (null != dayImage) {
				view.setImageDrawable(dayImage);
			}
		}
	}
}
