/*
 * Fills each VIN record row with its brand, VIN, creation time and an action label chosen from the
 * report status. The four statuses it labels are the same four that VinListActivity's tap handler
 * routes.
 */
package com.prinenix.ui.vin.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.Vin;

import java.util.List;

public class VinListAdapter extends BaseQuickAdapter<Vin, BaseViewHolder> {

    public VinListAdapter(List<Vin> data) {
        super(R.layout.adapter_vin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Vin item) {
        helper.setText(R.id.tv_car_brand, item.getBrand());
        helper.setText(R.id.tv_vin, "VIN码：" + item.getVin());
        helper.setText(R.id.tv_time, "时间：" + item.getCreateTime());
        // The label is set by two separate if-chains. Because the four status strings differ, at
        // most one branch sets tv_action for a row.
        if (item.getReportStatus().equals("COMPLETE")) {
            helper.setText(R.id.tv_action, "查看车型");
        } else if (item.getReportStatus().equals("DIFFERENT_CONFIGURATION")) {
            helper.setText(R.id.tv_action, "选择差异配置");
        }
        if (item.getReportStatus().equals("UNPAID")) {
            helper.setText(R.id.tv_action, "待支付");
        } else if (item.getReportStatus().equals("NO_RESULT")) {
            helper.setText(R.id.tv_action, "已退款");
        }
    }
}
