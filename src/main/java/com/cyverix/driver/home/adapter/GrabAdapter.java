/*
 * Binds each order to an item_grab row and reports taps on the grab button, by position, to the
 * listener given at construction.
 */
package com.cyverix.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.GradListBean;

import java.util.List;

/**
 * Rows of the orders to grab: time, from, to and fare, with the grab button.
 */
public class GrabAdapter extends BaseQuickAdapter<GradListBean.ListBean, BaseViewHolder> {
    public interface BtnListener {
        void gradOrder(int position);
    }

    /**
     * Called without a null check, so a listener must be supplied.
     */
    private final BtnListener btnListener;

    public GrabAdapter(List<GradListBean.ListBean> data, BtnListener btnListener) {
        super(R.layout.item_grab, data);
        this.btnListener = btnListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradListBean.ListBean item) {
        helper.setText(R.id.tv_time, item.getUse_time())
                .setText(R.id.tv_start, item.getStart())
                .setText(R.id.tv_end, item.getEnd())
                .setText(R.id.tv_money, "¥" + item.getMoney());
        // The position is read when the button is tapped, not when the row is bound, so it follows
        // the row after rows above it are added or removed.
        helper.getView(R.id.tv_grab).setOnClickListener(v -> btnListener.gradOrder(helper.getAdapterPosition()));
    }
}
