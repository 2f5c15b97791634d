package com.cyverix.driver.component_base.base.mvp;

import android.content.Context;

import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Holds the view between attachView and detachView; callers null-check mView, since a reply can
 * arrive after the screen is gone.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        // The view stays held until detachView.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public Context getContext() {
        // Null once detached, so callers must handle a null context.
        return mView == null ? null : mView.getContext();
    }
}
