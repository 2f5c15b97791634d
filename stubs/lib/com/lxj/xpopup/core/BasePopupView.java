// Stand-in for XPopup's BasePopupView (not served): the subclass's layout in a dialog, at the side
// the builder gave, over a dim background.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    public PopupPosition position;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        onCreate();
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(0x80000000));
        boolean side = position == PopupPosition.Left || position == PopupPosition.Right;
        w.setLayout(side ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                side ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setGravity(position == PopupPosition.Left ? Gravity.LEFT : position == PopupPosition.Top ? Gravity.TOP
                : position == PopupPosition.Bottom ? Gravity.BOTTOM : Gravity.RIGHT);
        // The dialog appears at once; XPopup slides a drawer in and out with an animation.
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
