/*
 * Renders distance options as item_distance chips and styles the selected option apart from the
 * others by text colour and background.
 */
package com.cyverix.driver.mine.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.SettingMessBean;

import java.util.List;

public class SettingDistanceAdapter extends BaseQuickAdapter<SettingMessBean.OrderDistanceListBean, BaseViewHolder> {

    public SettingDistanceAdapter(List<SettingMessBean.OrderDistanceListBean> data) {
        super(R.layout.item_distance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingMessBean.OrderDistanceListBean item) {
        // An is_select of "1" marks the option as selected and gives it color_ff6503 text on
        // shape_yellow_yellow_4; any other value, including null, gives color_666666 on
        // shape_hui_white_4. Both properties are set on every bind, so a recycled chip never keeps
        // the previous style.
        helper.setText(R.id.tv_distance, item.getTitle())
                .setTextColor(R.id.tv_distance, ContextCompat.getColor(mContext, "1".equals(item.getIs_select()) ? R.color.color_ff6503 : R.color.color_666666))
                .setBackgroundRes(R.id.tv_distance, "1".equals(item.getIs_select()) ? R.drawable.shape_yellow_yellow_4 : R.drawable.shape_hui_white_4);
    }
}
