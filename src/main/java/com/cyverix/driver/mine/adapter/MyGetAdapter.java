/*
 * Shows entries as item_my_get rows holding an avatar image, a title and a creation time.
 */
package com.cyverix.driver.mine.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.component_base.widget.CircleImageView.CircleImageView;
import com.cyverix.driver.mine.bean.MyGetBean;

import java.util.List;

public class MyGetAdapter extends BaseQuickAdapter<MyGetBean.ListBean, BaseViewHolder> {

    public MyGetAdapter(List<MyGetBean.ListBean> data) {
        super(R.layout.item_my_get, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGetBean.ListBean item) {
        // Glide loads the avatar asynchronously into civ_img, which must be a CircleImageView for
        // the cast to succeed; mContext is the context BaseQuickAdapter keeps for the list.
        Glide.with(mContext).load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.civ_img));
        helper.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_time, item.getCreate_time());
    }
}
