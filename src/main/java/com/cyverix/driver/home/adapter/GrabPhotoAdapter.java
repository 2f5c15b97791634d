/*
 * Loads each url into its grid cell's image through Glide.
 */
package com.cyverix.driver.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyverix.driver.R;

import java.util.List;

/**
 * Photos of an order by url, shown in a grid.
 */
public class GrabPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GrabPhotoAdapter(List<String> data) {
        super(R.layout.item_grab_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The load is tied to the cell's context, and into replaces any earlier request on a
        // reused view.
        Glide.with(helper.itemView.getContext()).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
