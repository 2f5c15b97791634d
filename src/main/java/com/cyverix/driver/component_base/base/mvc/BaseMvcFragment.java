/*
 * Base fragment mirroring the activity base but with lazy loading. onCreateView inflates and binds
 * the layout and sets isInit. onViewCreated runs initWidget, then processLogic, then the load
 * check, and setUserVisibleHint(true) repeats that check. initEventAndData runs only when the view
 * exists and the fragment is flagged visible to the user, and isLoad records that it ran. Show,
 * hide and resume changes call the updateUI and stopGetData hooks. onDestroy clears both flags and
 * releases the binding and status bar.
 */
package com.cyverix.driver.component_base.base.mvc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.cyverix.driver.component_base.R;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;

public abstract class BaseMvcFragment extends RxFragment implements BaseContract.BaseView {

    /**
     * Set once onCreateView has inflated the view; the load check returns early until then.
     */
    protected boolean isInit = false;
    /**
     * Records that initEventAndData has run; it is reset only in onDestroy, not when the view is
     * destroyed.
     */
    protected boolean isLoad = false;

    private Unbinder unbinder;
    public ImmersionBar mImmersionBar;
    protected View view;
    protected Context mContext;
    protected RxPermissions rxPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for intents and for the casts to Activity, so the fragment must be attached to an
        // Activity.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initImmersionBar();
        isInit = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rxPermissions = new RxPermissions((Activity) mContext);
        initWidget();
        initView();
    }


    private void initImmersionBar() {
        //在BaseActivity里初始化
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    /**
     * 获取布局ID
     *
     * @return
     */
    public abstract int getContentId();


    // 初始化控件
    protected abstract void initWidget();

    private void initView() {
        processLogic();
        isCanLoadData();
    }

    /**
     * 业务逻辑
     */
    protected abstract void processLogic();

    /**
     * 懒加载
     */
    private void isCanLoadData() {
        // In a ViewPager, setUserVisibleHint may arrive before onCreateView; this early return
        // defers loading to onViewCreated.
        if (!isInit) {
            return;
        }
        // Example: an off-screen pager page sees false here in onViewCreated and loads nothing.
        // Swiping to it calls setUserVisibleHint(true), which loads then. Each later true hint
        // runs initEventAndData again.
        if (getUserVisibleHint()) {
            initEventAndData();
            isLoad = true;
        } else {
            // Reached when the view is rebuilt while not visible after an earlier load, since
            // isLoad survives view destruction.
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void stopLoad() {
    }

    // 页面数据初始化方法
    protected abstract void initEventAndData();

    /**
     * 视图是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint does nothing here, so swiping away does not trigger stopLoad.
        if (isVisibleToUser)
            isCanLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // updateUI runs only when the fragment is actually visible and resumed after the change.
        if (isVisible() && isResumed()) {
            updateUI();
        }
        if (isHidden()) {
            stopGetData();
        }
        // Reapplies this fragment's status bar styling each time it is shown.
        if (!hidden) {
            if (mImmersionBar != null)
                mImmersionBar.init();
        }
    }

    protected void stopGetData() {
    }

    /**
     * 加载页面资源
     */
    protected void updateUI() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips updateUI when resumed while hidden or without a shown view.
        if (isVisible()) {
            updateUI();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null bundle means the fragment is being restored, so the page resources are
        // reloaded.
        if (savedInstanceState != null) {
            updateUI();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both flags stops further load checks until a new view is created.
        isInit = false;
        isLoad = false;
        if (unbinder != null)
            unbinder.unbind();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * 跳转页面
     *
     * @param clz
     */
    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false);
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
        // Uses the attached context, so this must be called while the fragment is attached.
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * 跳转页面
     *
     * @param path routh网络地址
     */
    public void gotoActivity(String path) {
        // Unlike the activity version, this offers no option to finish the host.
        ARouter.getInstance().build(path).navigation();
    }


    /**
     * 带参数传值跳转
     *
     * @param path
     * @return
     */
    public Postcard withValueActivity(String path) {
        // Returns the Postcard unsent; the caller adds extras and calls navigation.
        return ARouter.getInstance().build(path);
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
        // Null or empty arrays and null entries are skipped.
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
     * @param id
     * @return
     */
    public View $(@IdRes int id) {
        // Returns null before onCreateView has inflated the layout, and gone and visible by id
        // then skip that id.
        if (view != null) {
            return view.findViewById(id);
        } else {
            return null;
        }
    }
}
