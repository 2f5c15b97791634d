/*
 * Binds MyCar2Activity's title bar and certify text to views found by id, and clears both on
 * unbind.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class MyCar2Activity_ViewBinding implements Unbinder {
    private MyCar2Activity target;

    @UiThread
    public MyCar2Activity_ViewBinding(MyCar2Activity target) {
        // Looks the views up under the activity's window decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCar2Activity_ViewBinding(MyCar2Activity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tvCertify = Utils.findRequiredViewAsType(source, R.id.tv_ren_zhen, "field 'tvCertify'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCar2Activity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCertify = null;
    }
}
