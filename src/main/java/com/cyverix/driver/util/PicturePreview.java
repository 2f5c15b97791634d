/*
 * Builds a full-screen dialog in code: an image filling the screen with a counter centred above
 * it, stepping through the url list on each tap of the image.
 */
package com.cyverix.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen preview of pictures by url: opens at the given one with its number; a tap shows the
 * next, a tap on the last closes it.
 */
public class PicturePreview {

    public static void preview(Activity activity, List<String> urls, int position) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView index = new TextView(activity);
        index.setTextColor(Color.WHITE);
        index.setPadding(0, 40, 0, 0);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        root.addView(index, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL));
        // This is a one-element array so the lambdas can change the current index. It starts at
        // the given position, which must lie inside the list or the first get throws.
        int[] at = {position};
        Runnable show = () -> {
            // The counter is 1-based, so position 0 of 4 urls shows 1/4.
            index.setText((at[0] + 1) + "/" + urls.size());
            Glide.with(activity).load(urls.get(at[0])).into(image);
        };
        image.setOnClickListener(v -> {
            // The index moves first. Once it reaches the list size, the dialog closes instead of
            // loading another picture.
            if (++at[0] < urls.size()) show.run();
            else dialog.dismiss();
        });
        // The first picture is set up before the dialog is shown.
        show.run();
        dialog.setContentView(root);
        dialog.show();
    }
}
