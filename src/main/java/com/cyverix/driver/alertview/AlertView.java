/*
 * Builds a dimmed full-screen overlay holding a white box of text rows, added to the activity's
 * content view on show. Title and message rows are not clickable; each button row dismisses the
 * overlay and then reports its position to the listener. Having a parent is the only showing
 * state, so repeated show or dismiss calls do nothing.
 */
package com.cyverix.driver.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert laid over the activity's content: title, message and one button per text. A tap on a
 * button dismisses it and reports the button's position: cancel is -1, then the destructive texts,
 * then the others.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Context context;
    private final FrameLayout root;
    private final OnItemClickListener onItemClickListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x99000000);
        // Being clickable, the overlay takes touches meant for the views beneath it.
        root.setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        box.setPadding(pad, pad, pad, pad);
        // Position -2 marks a row with no click action.
        addText(box, title, 18, Color.BLACK, -2);
        addText(box, msg, 15, Color.DKGRAY, -2);
        // For example two destructive texts and one other give positions 0, 1 and 2, with cancel
        // at -1.
        int position = 0;
        if (destructive != null) {
            for (String text : destructive) addText(box, text, 16, Color.RED, position++);
        }
        if (others != null) {
            for (String text : others) addText(box, text, 16, 0xFF2A7DF1, position++);
        }
        // The cancel row is added last, at the bottom of the box.
        addText(box, cancel, 16, Color.GRAY, -1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        // Alert is centred with 40dp side margins; ActionSheet spans the full width at the bottom.
        lp.leftMargin = lp.rightMargin = style == Style.Alert ? dp(40) : 0;
        root.addView(box, lp);
    }

    private void addText(LinearLayout box, String text, int size, int color, int position) {
        if (text == null) return;
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(8), 0, dp(8));
        if (position != -2) {
            tv.setOnClickListener(v -> {
                dismiss();
                // Dismissal runs before the listener, so a listener that shows another alert finds
                // this one already gone.
                if (onItemClickListener != null) onItemClickListener.onItemClick(this, position);
            });
        }
        box.addView(tv);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public void show() {
        if (isShowing()) return;
        // context must be an Activity, or this cast fails.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) root.getParent()).removeView(root);
    }
}
