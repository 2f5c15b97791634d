// Stand-in for AnyLayer's DialogLayer: a dialog with a background colour, gravity and cancel rules.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;

import androidx.core.content.ContextCompat;

public class DialogLayer extends Layer {
    private int backgroundColor;
    private int gravity;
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
        cancelOnTouchOutside = cancelable;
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

    public DialogLayer backgroundDimDefault() {
        backgroundColor = 0x99000000;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator animator) {
        this.animator = animator;
        return this;
    }

    public DialogLayer onClickToDismiss(int... ids) {
        return onClick((layer, v) -> layer.dismiss(), ids);
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        visibleListeners.add(listener);
        return this;
    }

    public DialogLayer onDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
        return this;
    }

    public DialogLayer onShowListener(OnShowListener listener) {
        showListeners.add(listener);
        return this;
    }

    public DialogLayer show() {
        Dialog d = new Dialog(context);
        d.setCancelable(cancelableOnClickKeyBack);
        d.setCanceledOnTouchOutside(cancelOnTouchOutside);
        showIn(d, backgroundColor, gravity);
        return this;
    }
}
