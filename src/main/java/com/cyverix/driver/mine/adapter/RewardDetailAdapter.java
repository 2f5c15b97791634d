/*
 * Shows reward entries as item_reward_detail rows with a title, an icon chosen by type, extra
 * text, a time and an amount.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.mine.bean.RewardDetailBean;

import java.util.List;

public class RewardDetailAdapter extends BaseQuickAdapter<RewardDetailBean.ListBean, BaseViewHolder> {

    public RewardDetailAdapter(List<RewardDetailBean.ListBean> data) {
        super(R.layout.item_reward_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDetailBean.ListBean item) {
        // The icon depends on type: the string "9" shows yonghu, and any other value shows siji,
        // including null, because "9".equals is null-safe.
        helper.setText(R.id.tv_text, item.getTitle())
                .setImageResource(R.id.iv_img, "9".equals(item.getType()) ? R.drawable.yonghu : R.drawable.siji)
                .setText(R.id.tv_desc, item.getExtra())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}
