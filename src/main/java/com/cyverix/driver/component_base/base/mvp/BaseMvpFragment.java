package com.cyverix.driver.component_base.base.mvp;

import android.content.Context;

import com.cyverix.driver.component_base.R;
import com.cyverix.driver.component_base.base.mvc.BaseMvcFragment;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Base fragment with a presenter, attached when the fragment attaches, before its views are set up.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvcFragment {
    protected P mPresenter;
    /**
     * Set only in onResume, so firstVisible is true at most once.
     */
    private boolean shownBefore;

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

    @Override
    public void onResume() {
        super.onResume();
        // back from another screen, the page shows again
        if (!isHidden()) {
            // A hidden fragment is not reported here; its showing comes through onHiddenChanged.
            onVisible(true, !shownBefore);
            shownBefore = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing again through the tabs never counts as a first show.
        onVisible(!hidden, false);
    }

    /**
     * The page shows or hides; the tabs switch pages by hiding and showing them. firstVisible is
     * true on its first show.
     */
    protected void onVisible(boolean visible, boolean firstVisible) {
        if (visible) {
            setImmersionBar();
        }
    }

    /** Colours the status bar while the page shows: white with dark icons unless a page says otherwise. */
    protected void setImmersionBar() {
        // Pages override this to change the colours.
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract P createPresenter();

    public abstract V createView();
}
