/*
 * Lists banks to choose from in rows that reuse the item_company layout, with one bank name per
 * row.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.BankListBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListBean.ListBean, BaseViewHolder> {

    public BankListAdapter(List<BankListBean.ListBean> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.ListBean item) {
        // Four leading spaces indent the name inside the reused row's text view.
        helper.setText(R.id.tv_title, "    " + item.getBank_name());
    }
}
