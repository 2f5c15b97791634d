/*
 * Shows withdrawal records as item_put_forward_record rows, one PutForwardRecordListEntity per
 * row.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.mine.bean.PutForwardRecordListEntity;

import java.util.List;

public class PutForwardRecordListAdapter extends BaseQuickAdapter<PutForwardRecordListEntity, BaseViewHolder> {

    public PutForwardRecordListAdapter(List<PutForwardRecordListEntity> data) {
        super(R.layout.item_put_forward_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutForwardRecordListEntity item) {
        // The serial number gets the label 流水号 in front of it; the time and the amount appear
        // exactly as the strings that were received.
        helper.setText(R.id.tv_title, "流水号" + item.getSerial_nums())
                .setText(R.id.tv_content, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}
