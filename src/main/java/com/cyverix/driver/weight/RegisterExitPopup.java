package com.cyverix.driver.weight;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyverix.driver.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Asks before the onboarding form is left unsent: cancel stays on the form, the other button closes
 * the form's screen.
 */
public class RegisterExitPopup {
    private static final RegisterExitPopup INSTANCE = new RegisterExitPopup();

    public static RegisterExitPopup getInstance() {
        return INSTANCE;
    }

    /** Shows the question over the screen that the context is; the view is that screen's title bar. */
    public void init(Context context, View titleBar) {
        // context must be an Activity, because the leave button casts it to close the screen.
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_hint)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .onShowListener(new Layer.OnShowListener() {
                    // The texts are set in onShowing, before the dialog is seen, and replace the
                    // layout's own texts.
                    @Override
                    public void onShowing(Layer layer) {
                        ((TextView) layer.getView(R.id.tv_title)).setText("提示");
                        ((TextView) layer.getView(R.id.tv_content)).setText("资料还未提交，确定要离开吗？");
                        ((TextView) layer.getView(R.id.tv_sure)).setText("离开");
                    }

                    @Override
                    public void onShown(Layer layer) {
                    }
                })
                .onClickToDismiss(R.id.tv_cancel)
                .onClick((layer, v) -> {
                    // The dialog is dismissed first, then the form's screen is closed.
                    layer.dismiss();
                    ((Activity) context).finish();
                }, R.id.tv_sure)
                .show();
    }
}
