/*
 * A drawer popup that fills its type radio group with one button per given type. On confirm it
 * reads the checked type, the carrying choice and three text fields, passes them to the listener,
 * then closes.
 */
package com.cyverix.driver.weight;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.DrawerPopupView;
import com.cyverix.driver.R;
import com.cyverix.driver.home.bean.ListBean;

import java.util.List;

/**
 * The order filter drawn from the right: order type, carrying, price range and date; confirm hands
 * the choice to the listener ("" where nothing is chosen).
 */
public class HomePopu extends DrawerPopupView {
    public interface OnConfirmListener {
        void onConfirm(String type, String is_move, String min, String max, String date);
    }

    private final List<ListBean> types;
    private final OnConfirmListener listener;

    public HomePopu(Context context, List<ListBean> types, OnConfirmListener listener) {
        super(context);
        this.types = types;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_home;
    }

    @Override
    protected void onCreate() {
        RadioGroup rgType = findViewById(R.id.rg_type);
        for (int i = 0; i < types.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // Button ids are the list index plus one, and confirm subtracts one to find the chosen
            // type again.
            button.setId(i + 1);
            button.setText(types.get(i).getTitle());
            rgType.addView(button);
        }
        // The first type is checked at start, so confirm finds a checked type unless the user
        // changes it.
        rgType.check(1);
        RadioGroup rgMove = findViewById(R.id.rg_move);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Carrying maps to "1" for yes, "0" for no and "" when neither is checked. The type
            // passed on is the chosen bean's id, not its title.
            int move = rgMove.getCheckedRadioButtonId();
            listener.onConfirm(types.get(rgType.getCheckedRadioButtonId() - 1).getId(),
                    move == R.id.rb_move_yes ? "1" : move == R.id.rb_move_no ? "0" : "",
                    text(R.id.et_min), text(R.id.et_max), text(R.id.et_date));
            dismiss();
        });
    }

    /**
     * Returns the field's trimmed text, so a field holding only spaces yields "".
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
