/*
 * Binds each violation row, showing location, reason, time, points and count as text, plus a
 * status badge. A status of "1" gets the handled background, its own text colour and 已处理. Any
 * other value gets the untreated background, another colour and 未处理.
 */
package com.prinenix.ui.violation.detai;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.ViolationDetail;

import java.util.List;

public class ViolationDetailAdapter extends BaseQuickAdapter<ViolationDetail.DataBean, BaseViewHolder> {
    public ViolationDetailAdapter(@Nullable List<ViolationDetail.DataBean> data) {
        super(R.layout.adapter_violation_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationDetail.DataBean item) {
        helper.setText(R.id.tv_location, item.getLocation());  //违章地点
        helper.setText(R.id.tv_reason, item.getReason());  //违章说明
        helper.setText(R.id.tv_time, item.getTime());  //违章时间
        helper.setText(R.id.tv_score, item.getDegree());  //扣分
        helper.setText(R.id.tv_price, item.getCount());  // 数量
        TextView textView = helper.getView(R.id.tv_status);
        // Rows are recycled, so both branches set background, colour and text, and nothing carries
        // over from the row this view showed before.
        if (item.getStatus().equals("1")) {  //已处理
            textView.setBackgroundResource(R.drawable.shape_violation_detail_status);
            textView.setTextColor(Color.parseColor("#FFCFCFCF"));
            textView.setText("已处理");
        } else {  //未处理
            textView.setBackgroundResource(R.drawable.shape_violation_detail_status_untreated);
            textView.setTextColor(Color.parseColor("#FF3491FF"));
            textView.setText("未处理");
        }
    }
}
