package com.amap.api.col.navsupport;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The waiting dialog while the route is planned again.
 */
public final class RerouteDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment rebuilds this dialog on restore, so it needs no arguments.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在重新规划路线");
        return dialog;
    }
}
