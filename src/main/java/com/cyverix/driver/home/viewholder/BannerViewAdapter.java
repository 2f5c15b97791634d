/*
 * Binds each banner page by loading the item's image URL with Glide into the rounded image view of
 * item_banner. getLayoutId returns that same layout for every view type.
 */
package com.cyverix.driver.home.viewholder;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.cyverix.driver.R;
import com.cyverix.driver.bean.BannerBean;
import com.cyverix.driver.util.CustomRoundImageView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerViewAdapter  extends BaseBannerAdapter<BannerBean.DataBean> {
        /**
         * Held from construction so every Glide request in bindData is tied to this context rather
         * than to the item view.
         */
        private Context ctx;
        public BannerViewAdapter(Context ctx){
        this.ctx=ctx;
        }
    @Override
    protected void bindData(BaseViewHolder<BannerBean.DataBean> holder, BannerBean.DataBean data, int position, int pageSize) {
     CustomRoundImageView ivBanner=holder.itemView.findViewById(R.id.banner_image);
        Glide.with(ctx).load(data.getImg_url()).into(ivBanner);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

}
