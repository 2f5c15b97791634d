// Stand-in for JPTabBar (not served): one tab per title of the activity's @Titles field, with the
// @NorIcons / @SeleIcons icons; a tap selects the tab unless the listener interrupts it.
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;

import java.lang.reflect.Field;

public class JPTabBar extends LinearLayout {
    private int[] titles = new int[0];
    private int[] normalIcons;
    private int[] selectedIcons;
    private OnTabSelectListener listener;
    private int selected;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        try {
            for (Field f : context.getClass().getFields()) {
                if (f.isAnnotationPresent(Titles.class)) titles = (int[]) f.get(null);
                if (f.isAnnotationPresent(NorIcons.class)) normalIcons = (int[]) f.get(null);
                if (f.isAnnotationPresent(SeleIcons.class)) selectedIcons = (int[]) f.get(null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (listener == null || !listener.onInterruptSelect(index)) {
                    setSelectTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        show();
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }


    public void setSelectTab(int index) {
        selected = index;
        show();
        if (listener != null) listener.onTabSelect(index);
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            int[] icons = i == selected ? selectedIcons : normalIcons;
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icons == null ? 0 : icons[i], 0, 0);
            // Fixed colours here, where JPTabBar takes the normal and selected colours from its
            // layout attributes.
            tab.setTextColor(i == selected ? 0xFF2A7DF1 : Color.GRAY);
        }
    }
}
