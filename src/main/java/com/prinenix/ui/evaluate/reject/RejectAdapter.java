/*
 * Binds each Image to a row showing its name twice, the reject reason, the server image and, once
 * retaken, the local photo. The re-upload button is registered as a child click, so
 * RejectActivity's item child listener handles it.
 */
package com.prinenix.ui.evaluate.reject;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.bean.Image;

import java.util.List;

public class RejectAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {
    public RejectAdapter(@Nullable List<Image> data) {
        // Rows use the reject item layout; a null list is passed on to the base adapter.
        super(R.layout.adapter_item_evaluate_reject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        helper.setText(R.id.tv_reject_name, item.getName())
                .setText(R.id.tv_re_upload_name, item.getName())
                .setText(R.id.tv_reason, item.getReason());

        // Glide is tied to the application context, so these loads are not cancelled with the
        // activity's lifecycle.
        Glide.with(App.getApplication()).load(item.getImageUrl()).into(((ImageView) helper.getView(R.id.img_reject)));
        // Before a retake there is no local file, and the re-upload image is cleared, so a recycled
        // row does not keep another item's retaken photo.
        if (item.getLocalFile() != null) {
            Glide.with(App.getApplication()).load(item.getLocalFile()).into(((ImageView) helper.getView(R.id.img_re_upload)));
        } else {
            Glide.with(App.getApplication()).clear((ImageView) helper.getView(R.id.img_re_upload));
        }

        helper.addOnClickListener(R.id.ib_re_upload);
    }
}
