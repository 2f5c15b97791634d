/*
 * Binds each message to an item_message row by setting its title, time and text.
 */
package com.cyverix.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.MessageBean;

import java.util.List;

/**
 * Rows of the message list: title, time and the start of the text.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        // All three values are shown as they come from the bean; how much of the text fits is left
        // to the layout.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_detail, item.getDetail());
    }
}
