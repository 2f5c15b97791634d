/*
 * Shows one bank card's form and sends it to the server through MineModel. initWidget fills the
 * form from the extras in edit mode and wires the bank picker, and processLogic loads the banks
 * into that picker. onViewClicked then picks delete, add or edit from the button tapped and from
 * whether cardId is set. bankId and cardId are the state these steps share: cardId comes only from
 * the extras, while bankId comes from the extras or from a later pick.
 */
package com.cyverix.driver.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.bean.BankListBean;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.okgo.BaseObserver;
import com.cyverix.driver.component_base.okgo.BaseResponse;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.mine.adapter.BankListAdapter;
import com.cyverix.driver.mine.mvp.model.MineModel;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 添加银行卡: adds a card (extra "type" 0), or edits or deletes the card given in the extras
 * (type 1: name, bank, bankId, cardNum, cardId). The bank is picked from the server's list.
 */
@Route(path = Router.AddCardActivity)
public class AddCardActivity extends BaseMvcAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private BankListAdapter bankAdapter;
    private String bankId;
    private String cardId;

    @Override
    public int getContentId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // A missing "type" reads as 0, so any value other than 1 keeps add mode: cardId stays null
        // and the delete text keeps its layout visibility.
        if (getIntent().getIntExtra("type", 0) == 1) {
            titleBar.getCenterTextView().setText(R.string.card_edit);
            etName.setText(getIntent().getStringExtra("name"));
            tvBank.setText(getIntent().getStringExtra("bank"));
            etCard.setText(getIntent().getStringExtra("cardNum"));
            // This preselects the card's bank, so saving without a new pick sends the same bank
            // again; a pick in the list overwrites it.
            bankId = getIntent().getStringExtra("bankId");
            cardId = getIntent().getStringExtra("cardId");
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The list starts empty and is filled only when processLogic's request succeeds, so there
        // is nothing to tap before then.
        bankAdapter = new BankListAdapter(new ArrayList<>());
        rvBank.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, which setNewData replaces as a whole.
            BankListBean.ListBean bank = bankAdapter.getData().get(position);
            bankId = bank.getId();
            tvBank.setText(bank.getBank_name());
            // The list is hidden after a pick; tapping tv_bank toggles it again.
            rvBank.setVisibility(View.GONE);
        });
    }

    @Override
    protected void processLogic() {
        MineModel.getInstance().getBankList(new BaseObserver<BaseResponse, BankListBean>(this, BankListBean.class) {
            @Override
            protected void onSuccess(BankListBean data) {
                bankAdapter.setNewData(data.getList());
            }
        });
    }

    @OnClick({R.id.tv_bank, R.id.tv_confirm, R.id.tv_delete})
    public void onViewClicked(View view) {
        // Both fields are read on every click, even for the bank and delete taps, which ignore
        // them.
        String name = etName.getText().toString().trim();
        String cardNums = etCard.getText().toString().trim();
        if (view.getId() == R.id.tv_bank) {
            rvBank.setVisibility(rvBank.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.tv_delete) {
            MineModel.getInstance().deleteCard(cardId, done("已删除"));
        } else if (cardId == null) {
            MineModel.getInstance().addCard(bankId, name, cardNums, done("添加成功"));
        } else {
            MineModel.getInstance().editCard(cardId, bankId, name, cardNums, done("修改成功"));
        }
    }

    /** Says so and goes back to the list, which reloads. */
    private BaseObserver<BaseResponse, Object> done(String message) {
        // Each request gets its own observer, so its message and the finish apply only to that
        // request's success.
        return new BaseObserver<BaseResponse, Object>(this, Object.class) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showShort(message);
                finish();
            }
        };
    }
}
