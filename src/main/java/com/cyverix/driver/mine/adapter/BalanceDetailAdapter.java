/*
 * Binds balance-detail entries to rows of item_balance_detail, where BaseQuickAdapter inflates the
 * layout and calls convert once per entry of the list passed to the constructor.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.mine.bean.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.DataBean, BaseViewHolder> {

    public BalanceDetailAdapter(List<BalanceDetailBean.DataBean> data) {
        super(R.layout.item_balance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailBean.DataBean item) {
        // setText returns the holder, so the three views are filled in one chain; the entry's
        // extra text becomes the row title.
        helper.setText(R.id.tv_title, item.getExtra())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}
