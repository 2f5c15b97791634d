/*
 * Fills a card-picking list in which each item_pop_bank_card row shows the bank name and the card
 * number's last four characters, and checks its box when the card is the default.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.mine.bean.CashInfoBean;

import java.util.List;

public class PopChooseCardAdapter extends BaseQuickAdapter<CashInfoBean.BankListBean, BaseViewHolder> {

    public PopChooseCardAdapter(List<CashInfoBean.BankListBean> data) {
        super(R.layout.item_pop_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashInfoBean.BankListBean item) {
        // substring(length - 4) keeps the tail, so "1234567890" gives "Bank(7890)".
        helper.setText(R.id.tv_name, item.getBank() + "(" + item.getCard_nums().substring(item.getCard_nums().length() - 4) + ")");
        // Both branches set the checkbox because recycled rows keep their last state; only is_def
        // == 1 checks it.
        if (item.getIs_def() == 1) {
            helper.setChecked(R.id.cb_state, true);
        } else {
            helper.setChecked(R.id.cb_state, false);
        }
    }
}
