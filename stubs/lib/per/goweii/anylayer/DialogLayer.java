// Stand-in for AnyLayer's DialogLayer: a dialog with a background colour, gravity and cancel rules.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

public class DialogLayer extends Layer {
    private int backgroundColor;
    private int gravity;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;

    DialogLayer(Context context) {
        super(context);
    }

    public DialogLayer contentView(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... ids) {
        clicks.add(new Object[]{listener, ids});
        return this;
    }

    public DialogLayer onShowListener(OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public void show() {
        Dialog d = new Dialog(context);
        d.setCancelable(cancelableOnClickKeyBack);
        d.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        showIn(d);
        Window w = d.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (gravity != 0) w.setGravity(gravity);
    }
}
