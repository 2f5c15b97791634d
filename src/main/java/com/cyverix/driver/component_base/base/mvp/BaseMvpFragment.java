package com.cyverix.driver.component_base.base.mvp;

import android.content.Context;

import com.cyverix.driver.component_base.base.mvc.BaseMvcFragment;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Base fragment with a presenter, attached when the fragment attaches, before its views are set up.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvcFragment {
    protected P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
    }

    @Override
    public void onDestroy() {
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
