/*
 * Shows company entries as rows of the item_company layout, writing each company name into
 * tv_title.
 */
package com.cyverix.driver.entrance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.CompanyListBean;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.DataBean, BaseViewHolder> {
    public CompanyListAdapter(List<CompanyListBean.DataBean> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean.DataBean item) {
        // The four leading spaces indent the name, and a null name shows as the text "null" after
        // them.
        helper.setText(R.id.tv_title, "    " + item.getCompany_name());
    }
}
