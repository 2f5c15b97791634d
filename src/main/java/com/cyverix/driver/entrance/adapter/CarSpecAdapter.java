/*
 * Shows car option entries in the same item_car_coach layout and tv_spec field as the spec list,
 * with a title and a selection style for each option.
 */
package com.cyverix.driver.entrance.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.CarTypeEntity;

import java.util.List;

public class CarSpecAdapter extends BaseQuickAdapter<CarTypeEntity.DataBean.CarOptionBean, BaseViewHolder> {
    public CarSpecAdapter(List<CarTypeEntity.DataBean.CarOptionBean> data) {
        super(R.layout.item_car_coach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity.DataBean.CarOptionBean item) {
        helper.setText(R.id.tv_spec, item.getCar_option_title());
        // Both branches set the background and the text colour, so a reused row never keeps the
        // yellow selected look from its last item. Selected rows use color_ff6503, others
        // color_333333.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_spec, R.drawable.shape_yellow_yellow_4_2).setTextColor(R.id.tv_spec, ContextCompat.getColor(mContext, R.color.color_ff6503));
        } else {
            helper.setBackgroundRes(R.id.tv_spec, R.drawable.shape_hui_white_4).setTextColor(R.id.tv_spec, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }
}
