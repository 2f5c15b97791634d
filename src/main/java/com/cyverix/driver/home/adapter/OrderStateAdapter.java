/*
 * Binds each step to an item_order_state row with its title and time.
 */
package com.cyverix.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.OrderDetailsBean;

import java.util.List;

/**
 * The steps of an order done so far, each with its time.
 */
public class OrderStateAdapter extends BaseQuickAdapter<OrderDetailsBean.StepBean, BaseViewHolder> {

    public OrderStateAdapter(List<OrderDetailsBean.StepBean> data) {
        super(R.layout.item_order_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.StepBean item) {
        // Rows follow the order of the list given, so the caller sets the step order.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getTime());
    }
}
