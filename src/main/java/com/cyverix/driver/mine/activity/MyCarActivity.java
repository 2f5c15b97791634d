/*
 * Shows the driver's car number and car photo on an MVP screen. initWidget asks the presenter for
 * data, and the presenter reports back through getDataSussess, which fills the number text and
 * hands the image address to the shared image loader. createPresenter and createView supply the
 * two sides of that pairing, with this activity acting as the view.
 */
package com.cyverix.driver.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyverix.driver.R;
import com.cyverix.driver.bean.MyCarBean;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.mine.mvp.contract.MyCarContract;
import com.cyverix.driver.mine.mvp.presenter.MyCarPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.ImageLoaderHelper;

/**
 * 车辆信息
 */
@Route(path = Router.MyCarActivity)
public class MyCarActivity extends BaseMvpAcitivity<MyCarContract.View, MyCarContract.Presenter> implements MyCarContract.View{
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.iv_car)
    ImageView iv_car;

    @Override
    public int getContentId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {
        // The title bar's left button is back; anything else is ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action==CommonTitleBar.ACTION_LEFT_BUTTON)finish();
        });
        // The fetch starts as soon as the widgets are set up, and its result comes back through
        // getDataSussess.
        getPresenter().getData();
    }

    @Override
    public MyCarContract.Presenter createPresenter() {
        return new MyCarPresenter();
    }

    @Override
    public void getDataSussess(MyCarBean bean) {
        // Both the number and the image address are read directly from the bean the presenter
        // passes in.
        tv_car_num.setText(bean.getCar_number());
        ImageLoaderHelper.getInstance().load(this,bean.getCar_img(),iv_car);
    }

    @Override
    public MyCarContract.View createView() {
        return this;
    }
}
