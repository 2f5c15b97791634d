// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog with up to three linked
// wheels (the builder's layout, or a plain one with cancel, title and confirm); confirm hands the
// wheels' positions to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final List<WheelView> wheels = new ArrayList<>();
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        View root;
        if (builder.layoutRes != 0) {
            root = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
            builder.customListener.customLayout(root);
        } else {
            LinearLayout layout = new LinearLayout(builder.context);
            layout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(builder.context);
            bar.addView(button("取消", v -> dismiss()));
            TextView title = button(builder.title, null);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button("确定", v -> {
                returnData();
                dismiss();
            }));
            layout.addView(bar);
            LinearLayout row = new LinearLayout(builder.context);
            for (int i = 0; i < 3; i++) {
                row.addView(new WheelView(builder.context, null), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            layout.addView(row);
            root = layout;
        }
        findWheels(root);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView button(String text, View.OnClickListener click) {
        TextView v = new TextView(builder.context);
        v.setText(text);
        v.setPadding(32, 24, 32, 24);
        if (click != null) v.setOnClickListener(click);
        return v;
    }

    private void findWheels(View v) {
        if (v instanceof WheelView) wheels.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findWheels(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The first wheel shows items1; the second the list of items2 under its choice, the third likewise. */
    public void setPicker(List<T> items1, List<List<T>> items2, List<List<List<T>>> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        wheels.get(0).setOnItemSelectedListener(i -> showSecond());
        wheels.get(1).setOnItemSelectedListener(i -> showThird());
        wheels.get(0).setItems(items1);
        showSecond();
    }

    private void showSecond() {
        int first = wheels.get(0).getCurrentItem();
        wheels.get(1).setItems(items2 == null || first >= items2.size() ? null : items2.get(first));
        showThird();
    }

    private void showThird() {
        int first = wheels.get(0).getCurrentItem();
        int second = wheels.get(1).getCurrentItem();
        wheels.get(2).setItems(items3 == null || first >= items3.size() || second >= items3.get(first).size() ? null : items3.get(first).get(second));
    }

    /** Hands the wheels' positions to the listener. */
    public void returnData() {
        // The view handed on is always null in this stub, whereas the library passes the view that
        // was clicked to confirm.
        builder.listener.onOptionsSelect(wheels.get(0).getCurrentItem(), wheels.get(1).getCurrentItem(), wheels.get(2).getCurrentItem(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
