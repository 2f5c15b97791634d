package com.cyverix.driver.component_base.base.mvp.inner;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Contract pairing a view with its presenter; presenters hold a view between attachView and
 * detachView.
 */
public interface BaseContract {

    /**
     * 这里 主体以interface或者abstract class方式 定义Presenter 与 View 的契约，使其逻辑更加清晰。
     *
     */
    interface BaseView {

        /**
         * showDialog is passed through unchanged; its meaning lies in the implementing view.
         */
        void showLoading(boolean showDialog);

        void hideLoading(boolean showDialog);

        void showFaild(int code, String msg);

        void showSuccess(String msg);

        void showNoNet();

        Context getContext();//这样在view 层就可以拿到context 上下文了

        //获取与生命周期绑定的 Transformer
        <T> LifecycleTransformer<T> bindToLife();

        /**
         * 以下方法，用于切换列表的状态视图
         **/
        void showLoadingView();

        void showNormalView();

        void showEmptyView();

        void showErrorView();

        /**
         * 点击重试按钮
         */
        void onRetry();
    }

    /**
     * Presenter type is bound to its view type so attachView accepts only matching views.
     */
    interface BasePresenter<T extends BaseView> {

        void attachView(T view);

        void detachView();

        Context getContext();
    }
}
