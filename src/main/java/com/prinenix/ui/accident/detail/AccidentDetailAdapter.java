/*
 * Binds each claim entry of an accident report to one card. The amounts get a yuan sign in front.
 * Each card title is numbered from the row's layout position.
 */
package com.prinenix.ui.accident.detail;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.AccidentDetail;

import java.util.List;

public class AccidentDetailAdapter extends BaseQuickAdapter<AccidentDetail.CaseMessageBean, BaseViewHolder> {

    public AccidentDetailAdapter(@Nullable List<AccidentDetail.CaseMessageBean> data) {
        super(R.layout.adapter_accident_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccidentDetail.CaseMessageBean item) {
        holder.setText(R.id.tv_claim_happen, item.getClaimHappen());
        holder.setText(R.id.tv_claim_time, item.getClaimTime());
        holder.setText(R.id.tv_danger_location, item.getDangerLocation());
        holder.setText(R.id.tv_license_no, item.getLicenseNo());
        holder.setText(R.id.tv_renew_amount, "￥" + item.getRenewAmount());
        holder.setText(R.id.tv_repair_amount, "￥" + item.getRepairAmount());
        // The layout position counts the header view that AccidentDetailActivity adds. With one
        // header, the first claim sits at position 1 and is titled "理赔详情（1）", the second
        // "理赔详情（2）".
        holder.setText(R.id.tv_title, "理赔详情（" + holder.getLayoutPosition() + "）");
        holder.setText(R.id.tv_total, "总金额：￥" + item.getDamageAmount());
    }

}
