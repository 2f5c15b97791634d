package com.cyverix.driver.component_base.base.mvp;

import android.os.Bundle;

import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Base activity with a presenter. The presenter is attached before the base onCreate runs
 * initWidget and processLogic, which use it.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvcAcitivity {
    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because the base's initWidget and processLogic use
        // mPresenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detached after the base teardown. A reply arriving later sees mView as null.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract P createPresenter();

    public abstract V createView();
}
