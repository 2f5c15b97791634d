/*
 * Collects goods photos for one order and submits them. initWidget reads order_sn and type from
 * the intent, titles the screen by type and sets up a four-column grid whose data is the list of
 * uploaded image urls. tv_add opens the picker for the photos still allowed, onActivityResult
 * uploads each picked file, and uploadImgSuccess appends the returned urls. tv_submit sends the
 * grid's urls through confirmShouHuo for type 1 or through confirm otherwise, and either success
 * calls back, which returns the bean and closes.
 */
package com.cyverix.driver.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.R;
import com.cyverix.driver.arouter.Router;
import com.cyverix.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.cyverix.driver.component_base.util.UploadEntity;
import com.cyverix.driver.component_base.util.utilcode.util.ToastUtils;
import com.cyverix.driver.home.adapter.GrabPhotoAdapter;
import com.cyverix.driver.home.bean.OrderConfirmBean;
import com.cyverix.driver.home.mvp.contract.OrderPhotoContract;
import com.cyverix.driver.home.mvp.presenter.OrderPhotoPresenter;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;
import com.cyverix.driver.util.PicturePreview;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 装卸货拍照: the driver picks photos of the goods, each is uploaded, and the uploaded ones are
 * submitted at loading (type 1) or unloading (type 2); the answer goes back to the order screen as
 * bundle "bean".
 */
@Route(path = Router.OrderPhotoActivity)
public class OrderPhotoActivity extends BaseMvpAcitivity<OrderPhotoContract.View, OrderPhotoContract.Presenter>
        implements OrderPhotoContract.View {
    /**
     * The picker is limited to what is left; for example, with 3 photos in the grid it allows 9 -
     * 3 = 6 more.
     */
    private static final int MAX_PHOTOS = 9;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    private String order_sn;
    private int type;
    private GrabPhotoAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.activity_order_photo;
    }

    @Override
    public OrderPhotoContract.View createView() {
        return this;
    }

    @Override
    public OrderPhotoContract.Presenter createPresenter() {
        return new OrderPhotoPresenter();
    }

    @Override
    protected void initWidget() {
        order_sn = getIntent().getStringExtra("order_sn");
        // Defaults to 1 when the extra is absent; any value other than 1 takes the confirm path on
        // submit.
        type = getIntent().getIntExtra("type", 1);
        titleBar.getCenterTextView().setText(type == 1 ? R.string.photo_title_load : R.string.photo_title_unload);
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Starts empty; urls are added only when an upload succeeds.
        adapter = new GrabPhotoAdapter(new ArrayList<>());
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvImage.setAdapter(adapter);
        // The preview gets the whole url list with the tapped index.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> PicturePreview.preview(this, adapter.getData(), position));
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Any view other than tv_add is tv_submit, the only other view bound to this method.
        if (view.getId() == R.id.tv_add) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(MAX_PHOTOS - adapter.getData().size())
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (adapter.getData().isEmpty()) {
            // With no photos, submit shows a toast and sends nothing.
            ToastUtils.showShort(getString(R.string.photo_none));
        } else if (type == 1) {
            // Both presenter calls take the adapter's current url list.
            mPresenter.confirmShouHuo(order_sn, adapter.getData());
        } else {
            mPresenter.confirm(order_sn, adapter.getData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // each picked photo is uploaded on its own; uploadImgSuccess adds its url
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed file, which the picker makes because compress(true) was set;
                // each file is sent as a separate upload.
                mPresenter.uploadImg(new File(media.getCompressPath()));
            }
        }
    }

    @Override
    public void uploadImgSuccess(UploadEntity uploadEntity) {
        // The urls of this upload are appended after those already in the grid.
        adapter.addData(uploadEntity.getUpload_list());
    }

    @Override
    public void confirmShouHuoSuccess(OrderConfirmBean bean) {
        back(bean);
    }

    @Override
    public void confirmSussess(OrderConfirmBean bean) {
        back(bean);
    }

    /**
     * The bean is wrapped in a Bundle stored under "bundle", so the caller reads
     * getBundleExtra("bundle") and then "bean"; putSerializable requires OrderConfirmBean to be
     * Serializable.
     */
    private void back(OrderConfirmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
        finish();
    }
}
