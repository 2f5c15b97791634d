// Stand-in for the picker library's WheelView (not served): shows its current item; a tap turns the
// wheel on by one item, as a scroll would.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class WheelView extends TextView {
    private List<?> items = new ArrayList<>();
    private int current;
    private IntConsumer listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setOnClickListener(v -> {
            if (!items.isEmpty()) setCurrentItem((current + 1) % items.size());
        });
    }

    /** New items, back at the first. */
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        current = 0;
        setText(this.items.isEmpty() ? "" : String.valueOf(this.items.get(0)));
    }

    /**
     * Fires the listener too; the library fires it only when a scroll ends.
     */
    public void setCurrentItem(int index) {
        current = index;
        setText(String.valueOf(items.get(index)));
        if (listener != null) listener.accept(index);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(IntConsumer listener) {
        this.listener = listener;
    }
}
