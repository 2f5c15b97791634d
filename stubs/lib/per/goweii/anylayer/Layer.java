// Stand-in for AnyLayer's Layer: a content view with click and show listeners, shown in a dialog.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {
    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnShowListener {
        void onShowing(Layer layer);

        void onShown(Layer layer);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    protected final Context context;
    protected int contentLayout;
    protected View contentView;
    protected Dialog dialog;
    protected final List<Object[]> clicks = new ArrayList<>();
    protected final List<OnShowListener> showListeners = new ArrayList<>();
    protected final List<OnVisibleChangeListener> visibleListeners = new ArrayList<>();
    protected final List<OnDismissListener> dismissListeners = new ArrayList<>();
    protected AnimatorCreator animator;
    protected boolean cancelOnTouchOutside = true;

    Layer(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) contentView.findViewById(id);
    }

    public abstract Layer show();

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        for (OnDismissListener l : dismissListeners) l.onDismissing(this);
        if (animator != null) animator.createOutAnimator(contentView).start();
        dialog.dismiss();
        for (OnVisibleChangeListener l : visibleListeners) l.onDismiss(this);
        for (OnDismissListener l : dismissListeners) l.onDismissed(this);
    }

    /** Shows the content in a full-window dialog over the given background, placed by gravity. */
    protected void showIn(Dialog d, int background, int gravity) {
        dialog = d;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(background);
        contentView = LayoutInflater.from(context).inflate(contentLayout, root, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(contentView.getLayoutParams());
        lp.gravity = gravity;
        root.addView(contentView, lp);
        for (Object[] c : clicks) {
            OnClickListener l = (OnClickListener) c[0];
            for (int id : (int[]) c[1]) {
                View v = contentView.findViewById(id);
                if (v != null) v.setOnClickListener(view -> l.onClick(this, view));
            }
        }
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setOnClickListener(v -> {
            if (cancelOnTouchOutside) dismiss();
        });
        contentView.setClickable(true);
        for (OnShowListener l : showListeners) l.onShowing(this);
        d.show();
        if (animator != null) animator.createInAnimator(contentView).start();
        for (OnVisibleChangeListener l : visibleListeners) l.onShow(this);
        for (OnShowListener l : showListeners) l.onShown(this);
    }
}
