/*
 * Shows a list of strings, one row each from the adapter_item_invalid layout, and the list may be
 * null, as the annotation allows.
 */
package com.prinenix.ui.evaluate.invalid;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;

import java.util.List;

/**
 * One row per reason the evaluation was refused.
 */
public class InvalidAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InvalidAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_item_invalid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Writes the whole string, unchanged, into the row's tv_content text view.
        helper.setText(R.id.tv_content, item);
    }
}
