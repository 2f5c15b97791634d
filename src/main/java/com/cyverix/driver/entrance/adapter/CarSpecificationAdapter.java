/*
 * Shows car spec entries as checkbox-style rows of view_checkbox, with the spec title in tv_title
 * and a tick icon in iv_img.
 */
package com.cyverix.driver.entrance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.CarTypeEntity;

import java.util.List;

public class CarSpecificationAdapter extends BaseQuickAdapter<CarTypeEntity.DataBean.CarSpecBean, BaseViewHolder> {
    public CarSpecificationAdapter(List<CarTypeEntity.DataBean.CarSpecBean> data) {
        super(R.layout.view_checkbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity.DataBean.CarSpecBean item) {
        helper.setText(R.id.tv_title, item.getCar_spec_title());
        ImageView mImageView = helper.getView(R.id.iv_img);
        // Either branch sets an icon, so a reused row never shows the tick left over from another
        // item. Selected rows use icon_s_ok, others home_icon_select_d_base.
        if (item.isSelect()) {
            mImageView.setImageResource(R.drawable.icon_s_ok);
        } else {
            mImageView.setImageResource(R.drawable.home_icon_select_d_base);
        }
    }
}
