/*
 * Shows each image of the upload list in a grid cell with its thumbnail, status text and a 0 to
 * 100 progress bar, reading the fields that UploadActivity changes while uploading.
 */
package com.prinenix.ui.evaluate.upload;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.bean.Image;

import java.util.List;

public class UploadAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

    public UploadAdapter(@Nullable List<Image> data) {
        super(R.layout.adapter_item_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        SeekBar seekBar = helper.getView(R.id.seekBar);
        ImageView imgUpload = helper.getView(R.id.img_upload);

        if (item.getLocalFile() != null) {
            Glide.with(App.getApplication())
                    .load(item.getLocalFile())
                    .thumbnail(0.5f)
                    .into(imgUpload);
        }

        // Images whose upload has not started have no status and show the waiting text.
        helper.setText(R.id.tv_status, item.getStatus() == null ? "等待上传" : item.getStatus());

        // 展示进度图
        int progress = (int) Math.ceil(((double) item.getProgress() / (double) item.getFileSize()) * 100);

        seekBar.setMax(100);
        seekBar.setProgress(progress);
    }
}
