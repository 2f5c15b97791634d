/*
 * Shows training sites in the item_training layout, numbering each row and exposing the navigate
 * and phone views as child click targets.
 */
package com.cyverix.driver.entrance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.entrance.bean.TrainingAddressBean;

import java.util.List;

public class TrainingAdapter extends BaseQuickAdapter<TrainingAddressBean.ListBean, BaseViewHolder> {
    public TrainingAdapter(List<TrainingAddressBean.ListBean> data) {
        super(R.layout.item_training, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingAddressBean.ListBean item) {
        //地址 地址园区 时间
        int rowNumber = helper.getLayoutPosition() + 1;
        String paddedNumber;  //01
        // Pads single digits with one zero, so layout position 0 gives "01" and position 9 gives
        // "10". Numbers of 100 and above print unpadded.
        if (rowNumber < 10) {
            paddedNumber = "0" + rowNumber;
        } else {
            paddedNumber = String.valueOf(rowNumber);
        }

        // The tv_dao and tv_phone clicks go to the adapter's item-child click listener, so the
        // code that handles them must tell the two apart by view id.
        helper.setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_time, item.getOpen_time())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address_text, "培训地" + paddedNumber)
                .addOnClickListener(R.id.tv_dao)
                .addOnClickListener(R.id.tv_phone);
    }
}
