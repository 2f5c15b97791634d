/*
 * Shows car spec entries as rows of the item_car_coach layout, putting each spec title in tv_spec
 * and styling the row by the item's select flag.
 */
package com.cyverix.driver.entrance.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.CarTypeEntity;

import java.util.List;

public class CarCoachAdapter extends BaseQuickAdapter<CarTypeEntity.DataBean.CarSpecBean, BaseViewHolder> {
    public CarCoachAdapter(List<CarTypeEntity.DataBean.CarSpecBean> data) {
        super(R.layout.item_car_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity.DataBean.CarSpecBean item) {
        helper.setText(R.id.tv_spec, item.getCar_spec_title());
        // Selected rows get the shape_yellow_yellow_4_2 background with color_ff6503 text, and
        // others get shape_hui_white_4 with color_333333. Both branches set the background and the
        // colour, so a reused row keeps no style from its last item.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_spec, R.drawable.shape_yellow_yellow_4_2).setTextColor(R.id.tv_spec, ContextCompat.getColor(mContext, R.color.color_ff6503));
        } else {
            helper.setBackgroundRes(R.id.tv_spec, R.drawable.shape_hui_white_4).setTextColor(R.id.tv_spec, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }
}
