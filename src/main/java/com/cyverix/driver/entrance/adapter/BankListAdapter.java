/*
 * Shows bank entries as rows of the item_company layout, writing each bank name into tv_title.
 */
package com.cyverix.driver.entrance.adapter;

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
        // The four leading spaces indent the name, and a null name shows as the text "null" after
        // them.
        helper.setText(R.id.tv_title, "    " + item.getBank_name());
    }
}
