/*
 * Base activity whose onCreate sets up the layout, view binding, status bar styling, permissions,
 * route injection and a global exit listener. It then hands over to the subclass through
 * initWidget and then processLogic. It registers itself with BaseApplication on create and
 * unregisters on destroy, where the binding, status bar and exit subscription are also released.
 * Navigation helpers start activities by class or by ARouter path and can finish this page. The
 * BaseView callbacks are empty except showFaild, which toasts the message.
 */
package com.cyverix.driver.component_base.base.mvc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.cyverix.driver.component_base.R;
import com.cyverix.driver.component_base.base.BaseApplication;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.component_base.event.Event;
import com.cyverix.driver.component_base.rx.RxBus;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseMvcAcitivity extends RxAppCompatActivity implements BaseContract.BaseView {

    public ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    /**
     * Holds this activity itself, assigned in onCreate; the navigation helpers finish through it.
     */
    public BaseMvcAcitivity mActivity;
    protected RxPermissions rxPermissions;
    /**
     * Subscription to ExitEvent on the RxBus, kept so onDestroy can dispose it.
     */
    private Disposable exitDisposable;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero layout id skips setContentView, leaving the subclass to set its own content.
        if (getContentId() != 0) {
            setContentView(getContentId());
        }
        // Binding must follow setContentView so ButterKnife can find the views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        BaseApplication.getInstance().addActivity(this);
        mActivity = this;
        initImmersionBar();
        // setImmersionBar is overridable and relies on the mImmersionBar created just before it.
        setImmersionBar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rxPermissions = new RxPermissions(this);
        //注入
        ARouter.getInstance().inject(this);
        // Injection runs first so ARouter-supplied fields are filled before initWidget and
        // processLogic read them.
        initWidget();
        processLogic();
        initExit();
    }

    private void initExit() {
        exitDisposable = RxBus.getInstance().toDefaultFlowable(Event.ExitEvent.class, new Consumer<Event.ExitEvent>() {
            @Override
            public void accept(Event.ExitEvent exitEvent) throws Exception {
                // Only an event with exit set closes the page and asks the application to exit;
                // other ExitEvents are ignored.
                if (exitEvent.exit) {
                    finish();
                    BaseApplication.getInstance().exit();
                }
            }
        });
    }


    // 设置布局内容
    public abstract int getContentId();

    private void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);

    }

    // 初始化沉浸式
    protected void setImmersionBar() {
        // White status bar with dark icons by default; override setImmersionBar for other styles.
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }


    // 初始化控件
    protected abstract void initWidget();

    // 初始化数据--->业务逻辑
    protected abstract void processLogic();


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // Pairs with addActivity in onCreate so the application no longer tracks a destroyed page.
        BaseApplication.getInstance().removeActivity(this);
        if (exitDisposable != null)
            exitDisposable.dispose();
    }


    /**
     * 跳转页面
     *
     * @param clz
     */
    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    /**
     * 跳转页面
     *
     * @param clz
     * @param isFinish 是否关闭当前页面
     */
    public void gotoActivity(Class<?> clz, boolean isFinish) {
        gotoActivity(clz, isFinish, null);
    }

    /**
     * 跳转页面
     *
     * @param clz      跳转页面
     * @param isFinish 是否关闭当前页面
     * @param bundle   带的参数
     */
    public void gotoActivity(Class<?> clz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            // With isFinish, this page closes after the target has been started.
            mActivity.finish();
        }
    }

    /**
     * 跳转页面
     *
     * @param path routh网络地址
     */
    public void gotoActivity(String path) {
        gotoActivity(path, false);
    }

    /**
     * 跳转页面
     *
     * @param path     routh网络地址
     * @param isFinish 是否关闭当前页面
     */
    public void gotoActivity(String path, boolean isFinish) {
        // Uses ARouter's path lookup instead of a class, so the target needs no compile-time
        // reference.
        ARouter.getInstance().build(path).navigation();
        if (isFinish) {
            mActivity.finish();
        }
    }

    /**
     * 带参数传值跳转
     *
     * @param path
     */

    public Postcard withValueActivity(String path) {
        return withValueActivity(path, false);
    }

    /**
     * 带参数传值跳转
     *
     * @param path
     * @param isFinish
     * @return
     */
    public Postcard withValueActivity(String path, boolean isFinish) {
        // Only builds the Postcard; the caller adds extras and calls navigation. With isFinish,
        // this page is finished before that navigation happens.
        Postcard postcard = ARouter.getInstance().build(path);
        if (isFinish) {
            mActivity.finish();
        }
        return postcard;
    }

    /**
     * 吐丝
     *
     * @param txt
     */
    public void showToast(String txt) {
        ToastUtils.showShort(txt);
    }


    @Override
    public void showNoNet() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNormalView() {

    }

    @Override
    public void showLoading(boolean showDialog) {

    }

    @Override
    public void hideLoading(boolean showDialog) {

    }

    @Override
    public void showFaild(int status, String errorMsg) {
        // Status -1 suppresses the toast; every other status shows errorMsg.
        if (-1 != status) {
            showToast(errorMsg);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle so Rx streams composed with it stop with this activity's
        // lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showSuccess(String successMsg) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * 隐藏View
     *
     * @param views
     */
    protected void gone(View... views) {
        // Null or empty arrays and null entries are skipped, so callers can pass optional views.
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示View
     *
     * @param views
     */
    protected void visible(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 隐藏View
     *
     * @param ids
     */
    protected void gone(int... ids) {
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                // Ids with no matching view in the current layout are skipped.
                View view = $(id);
                if (view != null) {
                    gone(view);
                }
            }
        }
    }

    /**
     * 显示View
     *
     * @param ids
     */
    protected void visible(int... ids) {
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                View view = $(id);
                if (view != null) {
                    visible(view);
                }
            }
        }
    }


    /**
     * 查找View
     *
     * @param id    控件的id
     * @return
     */
    private View $(@IdRes int id) {
        // Searches the activity's content view and returns null when the id is not present.
        return findViewById(id);
    }
}
