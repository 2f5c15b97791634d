/*
 * Binds the seven views MyGetActivity uses by id: the title bar, the money and detail texts, the
 * refresh layout, the list and the two tab texts. All seven are nulled on unbind.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyverix.driver.R;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

public class MyGetActivity_ViewBinding implements Unbinder {
    private MyGetActivity target;

    @UiThread
    public MyGetActivity_ViewBinding(MyGetActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGetActivity_ViewBinding(MyGetActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type. That stops binding
        // at that point and leaves the later fields unset.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGetActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its view references once unbind is done.
        target.titleBar = null;
        target.tv_money = null;
        target.tv_detail = null;
        target.srl_layout = null;
        target.rv_list = null;
        target.tv_driver = null;
        target.tv_user = null;
    }
}
