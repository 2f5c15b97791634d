/*
 * Exercises the night-mode delegates on plain Robolectric views. A text delegate built from an
 * attribute set applies its day colours when it is constructed, and swaps background and text
 * colour on applyNightMode(true). An image delegate given its drawables in code swaps the view's
 * drawable both ways.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NightModeDelegateTest {

    @Test
    public void viewsSwitchBetweenDayAndNight() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dayBackground, "#ffffff")
                .addAttribute(R.attr.nightBackground, "#000000")
                .addAttribute(R.attr.dayTextColor, "#00ff00")
                .addAttribute(R.attr.nightTextColor, "#ff0000")
                .build();
        TextView text = new TextView(context);
        // Construction alone must apply the day values, since the asserts below read the view
        // before any applyNightMode call.
        NightModeTextDelegate<TextView> textDelegate = new NightModeTextDelegate<>(context, attrs, 0, text);
        assertEquals(Color.WHITE, ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        textDelegate.applyNightMode(true);
        assertEquals(Color.BLACK, ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(Color.RED, text.getCurrentTextColor());

        ImageView image = new ImageView(context);
        // A null attribute set works here because the drawables come from the two setters instead.
        NightModeImageDelegate<ImageView> imageDelegate = new NightModeImageDelegate<>(context, null, 0, image);
        ColorDrawable day = new ColorDrawable(Color.WHITE);
        ColorDrawable night = new ColorDrawable(Color.BLACK);
        imageDelegate.setDayDrawable(day);
        imageDelegate.setNightDrawable(night);
        imageDelegate.applyNightMode(true);
        // assertSame checks that the view holds the very instance that was set, not merely an
        // equal colour.
        assertSame(night, image.getDrawable());
        imageDelegate.applyNightMode(false);
        assertSame(day, image.getDrawable());
    }
}
