/*
 * Asks its presenter for data as soon as the widgets are set up. When the presenter answers, the
 * image at the returned code_url is loaded with Glide into ivImg. The left title-bar button closes
 * the screen.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.mine.bean.CodeBean;
import com.cyverix.driver.mine.mvp.contract.CodeContract;
import com.cyverix.driver.mine.mvp.presenter.CodePresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.CodeActivity)
public class CodeActivity extends BaseMvpAcitivity<CodeContract.View, CodeContract.Presenter> implements CodeContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_img)
    ImageView ivImg;


    @Override
    protected void initWidget() {
        titleBar.setListener((View v, int action, String extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The request is made in initWidget, after the views are bound, so getDataSuccess can use
        // ivImg.
        mPresenter.getData();
    }

    @Override
    public CodeContract.Presenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public void getDataSuccess(CodeBean bean) {
        // A null or empty URL leaves the image view as it was, and no load starts.
        if (!TextUtils.isEmpty(bean.getCode_url())) {
            // Glide.with(this) ties the load to the activity's lifecycle, so it is stopped when
            // the activity is destroyed.
            Glide.with(this).load(bean.getCode_url()).into(ivImg);
        }
    }

    @Override
    public CodeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_code;
    }

    @Override
    protected void processLogic() {

    }
}
