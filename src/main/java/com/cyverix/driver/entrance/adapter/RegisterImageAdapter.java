/*
 * Shows one register_fragment_3 cell for each required image, with its name and either the chosen
 * picture or an add placeholder.
 */
package com.cyverix.driver.entrance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.RegisterImageEntity;

import java.util.List;

public class RegisterImageAdapter extends BaseQuickAdapter<RegisterImageEntity, BaseViewHolder> {
    public RegisterImageAdapter(List<RegisterImageEntity> data) {
        super(R.layout.register_fragment_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterImageEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView view = helper.getView(R.id.iv_src);
        // TextUtils.isEmpty treats both null and "" as empty, so an item with no path shows the
        // add drawable. Otherwise Glide loads the path into the same view, which replaces the
        // placeholder when a row is reused.
        if (TextUtils.isEmpty(item.getPath())) {
            view.setImageResource(R.drawable.add);
        } else {
            Glide.with(mContext).load(item.getPath()).into(view);
        }
    }
}
