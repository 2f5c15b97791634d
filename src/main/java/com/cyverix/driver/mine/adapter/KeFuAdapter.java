/*
 * Puts each entry's title into an item_ke_fu row and hides the row's line view on the first row
 * only.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.KeFuBean;

import java.util.List;

public class KeFuAdapter extends BaseQuickAdapter<KeFuBean.DataBean, BaseViewHolder> {

    public KeFuAdapter(List<KeFuBean.DataBean> data) {
        super(R.layout.item_ke_fu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeFuBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Rows are recycled, so both branches set the line state; with one branch, a reused first
        // row would leave a later row without its line.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }
}
