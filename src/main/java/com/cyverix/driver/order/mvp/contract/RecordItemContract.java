/*
 * Defines the order-list MVP pair: the presenter's getData takes type, page and page size as
 * strings, and the view gets the resulting OrderListBean list through getDataSussess.
 */
package com.cyverix.driver.order.mvp.contract;

import com.cyverix.driver.bean.OrderListBean;
import com.cyverix.driver.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface RecordItemContract extends BaseContract {

    interface View extends BaseContract.BaseView {
        void getDataSussess(List<OrderListBean> orders);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(String type, String page, String pageSize);
    }
}
