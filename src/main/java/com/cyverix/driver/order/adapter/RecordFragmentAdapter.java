/*
 * Binds each order record into one list row. The date, the start and end addresses and the amount
 * are copied in as text, and the status code string picks the text, visibility and background of
 * the state badge. Codes 2 to 6 show a coloured badge, while -1, 1 and 7 set a label but hide the
 * badge.
 */
package com.cyverix.driver.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.OrderListBean;

import java.util.List;

/**
 * 订单记录
 */

public class RecordFragmentAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {


    public RecordFragmentAdapter(List<OrderListBean> data) {
        // Every row inflates item_record_fragment, and the list passed in becomes the adapter's
        // data.
        super(R.layout.item_record_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_order_date, item.getUse_time())
                .setText(R.id.tv_adr_start, item.getStart())
                .setText(R.id.tv_adr_end, item.getEnd())
                .setText(R.id.tv_money, item.getMoney());
        TextView stateText = helper.getView(R.id.tv_order_state);
        // getStatus() must not be null, since switching on a null String throws
        // NullPointerException. A code outside -1 to 7 matches no case, so a reused row keeps the
        // badge text, visibility and background it was last given.
        switch (item.getStatus()) {
            case "-1":
                stateText.setText("已取消");
                // INVISIBLE still reserves the badge's layout space, unlike GONE, and hidden cases
                // leave the background as it was.
                stateText.setVisibility(View.INVISIBLE);
                break;
            case "1":
                stateText.setText("待支付");
                stateText.setVisibility(View.INVISIBLE);
                break;
            case "2":
                stateText.setText("派单中");
                // Each shown case sets VISIBLE explicitly because rows are reused and may arrive
                // with a hidden badge.
                stateText.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.drawable.shape_yellow_buttom);
                break;
            case "3":
                stateText.setText("待派送");
                stateText.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.drawable.shape_blue_buttom);
                break;
            case "4":
                stateText.setText("装货中");
                stateText.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.drawable.shape_green_buttom);
                break;
            case "5":
                stateText.setText("运送中");
                stateText.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.drawable.shape_yellow_buttom);
                break;
            case "6":
                stateText.setText("卸货中");
                stateText.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.drawable.shape_blue_buttom);
                break;
            case "7":
                stateText.setText("已完成");
                stateText.setVisibility(View.INVISIBLE);
                break;
        }


    }
}
