/*
 * Settings screen for order distance and for closing the account. processLogic loads the distances
 * into a three-column grid and also reloads them after a tapped distance is saved. The close text
 * opens a confirm dialog, and only its confirm button calls destroyAccount. That method tears down
 * the session and hands RESULT_OK back to the screen that opened this one.
 */
package com.cyverix.driver.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.base.App;
import com.cyverix.driver.bean.SettingMessBean;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.entrance.mvp.model.EntranceModel;
import com.cyverix.driver.mine.adapter.SettingDistanceAdapter;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * More settings screen. It lists the order distances from the settings' order_distance_list, and a
 * tap saves one as field type "3". Closing the account shows only when the global config allows it,
 * and a closed account ends with RESULT_OK, which closes the settings screen too.
 */
@Route(path = Router.MoreSettingActivity)
public class MoreSettingActivity extends BaseMvcAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_distance)
    RecyclerView rvDistance;
    @BindView(R.id.tv_destroy)
    TextView tvDestroy;
    private SettingDistanceAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        adapter = new SettingDistanceAdapter(new ArrayList<>());
        // Three columns, so the distances wrap to a new row every three items.
        rvDistance.setLayoutManager(new GridLayoutManager(this, 3));
        rvDistance.setAdapter(adapter);
        // The tapped item's title is what gets saved, not an id.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> MineModel.getInstance().upDataMess("3",
                adapter.getData().get(position).getTitle(), new BaseObserver<BaseResponse, Object>(this, Object.class, false) {
                    @Override
                    protected void onSuccess(Object o) {
                        showToast("设置成功");
                        // Reloads from the server so the list shows the saved state, not a guess
                        // made locally.
                        processLogic();
                    }
                }));
        // Calling equals on the constant is null-safe: a null, empty or any other value than "1"
        // hides the close option.
        tvDestroy.setVisibility("1".equals(App.getModel().getCan_destroy()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_destroy)
    public void onViewClicked() {
        // Reuses the shared pop_enter_result layout, so onShow must replace its text and button
        // label each time it shows.
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_enter_result)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ((TextView) layer.getView(R.id.tv_text)).setText(R.string.more_destroy_tip);
                        ((TextView) layer.getView(R.id.tv_confirm)).setText(R.string.more_destroy_confirm);
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .onClick((layer, view) -> {
                    // The dialog closes before the request, so a slow reply leaves no dialog open.
                    layer.dismiss();
                    destroyAccount();
                }, R.id.tv_confirm)
                .show();
    }

    @Override
    protected void processLogic() {
        // processLogic doubles as the reload after a save; setNewData replaces the whole grid each
        // time.
        MineModel.getInstance().settingMess(new BaseObserver<BaseResponse, SettingMessBean>(this, SettingMessBean.class, false) {
            @Override
            protected void onSuccess(SettingMessBean data) {
                adapter.setNewData(data.getOrder_distance_list());
            }
        });
    }

    /** Closes the account, then leaves as log out does: logged out, at work no more, at the login screen. */
    private void destroyAccount() {
        EntranceModel.getInstance().zhuXiao(new BaseObserver<BaseResponse, Object>(this, Object.class, false) {
            @Override
            protected void onSuccess(Object o) {
                // These steps run in order: the stored session is cleared and the work state set
                // to "0", then "rest" is broadcast on "myBroadCastAction" to any listening
                // receiver.
                App.getModel().clear();
                App.getModel().setIs_work("0");
                sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "rest"));
                // The login screen is opened before this screen finishes, so the app has a screen
                // in front when the result is returned.
                ARouter.getInstance().build(Router.LoginActivity).navigation();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
