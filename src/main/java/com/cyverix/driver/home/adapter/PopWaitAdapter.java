/*
 * Shows each string of the list as one item_pop_wait row.
 */
package com.cyverix.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;

import java.util.List;

/**
 * The lines of the waiting fee sheet.
 */
public class PopWaitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopWaitAdapter(List<String> data) {
        super(R.layout.item_pop_wait, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set exactly as given, with no formatting.
        helper.setText(R.id.tv_text, item);
    }
}
