/*
 * Shows car types in the item_all_car layout, each row with an image loaded from the item's img
 * value and its title in tv_car.
 */
package com.cyverix.driver.entrance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.CarTypeEntity;
import com.cyverix.driver.util.ImageLoaderHelper;

import java.util.List;

//车辆类型
public class CarTypeAdapter extends BaseQuickAdapter<CarTypeEntity.DataBean, BaseViewHolder> {
    public CarTypeAdapter(List<CarTypeEntity.DataBean> data) {
        super(R.layout.item_all_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity.DataBean item) {
        ImageView view = helper.getView(R.id.iv_img);
        // Loading goes through the shared ImageLoaderHelper instance, which gets the adapter's
        // context together with the target view.
        ImageLoaderHelper.getInstance().load(mContext, item.getImg(), view);
        helper.setText(R.id.tv_car, item.getTitle());
    }
}
