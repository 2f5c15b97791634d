/*
 * Binds RealInfoActivity's title bar, name text and id text by id, and clears them when unbind is
 * called.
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

public class RealInfoActivity_ViewBinding implements Unbinder {
    private RealInfoActivity target;

    @UiThread
    public RealInfoActivity_ViewBinding(RealInfoActivity target) {
        // Searches from the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealInfoActivity_ViewBinding(RealInfoActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws here, and the message names the field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealInfoActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvName = null;
        target.tvId = null;
    }
}
