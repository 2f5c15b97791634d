/*
 * Shows each saved bank card as one item_my_bank_card row, labelled with the bank name and only
 * the last four characters of the card number.
 */
package com.cyverix.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.mine.bean.MyCardBean;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<MyCardBean, BaseViewHolder> {

    public BankCardListAdapter(List<MyCardBean> data) {
        super(R.layout.item_my_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardBean item) {
        String lastDigits = item.getCard_nums();
        // Numbers of four characters or fewer are shown whole; for example "1234567890" becomes
        // "7890", giving a label such as "Bank(7890)".
        if (lastDigits.length() > 4) {
            lastDigits = lastDigits.substring(lastDigits.length() - 4, lastDigits.length());
        }
        helper.setText(R.id.tv_bank_card_name, item.getBank() + "(" + lastDigits + ")");

    }
}
