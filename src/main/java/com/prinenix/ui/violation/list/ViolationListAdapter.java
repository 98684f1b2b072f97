/*
 * Binds each Violation to a row of adapter_violation: plate number, degree, count, total, and an
 * action label whose text and color depend on the status.
 */
package com.prinenix.ui.violation.list;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.R;
import com.prinenix.bean.Violation;

import java.util.List;

public class ViolationListAdapter extends BaseQuickAdapter<Violation, BaseViewHolder> {

    public ViolationListAdapter(List<Violation> data) {
        super(R.layout.adapter_violation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Violation item) {
        helper.setText(R.id.tv_car_number, item.getLicenseNo());
        helper.setText(R.id.tv_score, item.getDegree());
        helper.setText(R.id.tv_price, item.getCount());
        helper.setText(R.id.tv_total, item.getTotal());
        // QUERYING and QUERIED share the same color. Any other status shows failure text in a
        // second color.
        if (item.getStatus().equals("QUERYING")) {
            helper.setTextColor(R.id.tv_action, Color.parseColor("#FF3491FF"));
            helper.setText(R.id.tv_action, "查询中");
        } else if(item.getStatus().equals("QUERIED")){
            helper.setText(R.id.tv_action, "查看记录");
            helper.setTextColor(R.id.tv_action, Color.parseColor("#FF3491FF"));
        }else {
            helper.setText(R.id.tv_action, "查询失败，您的车辆信息不足或有误");
            helper.setTextColor(R.id.tv_action, Color.parseColor("#FF999999"));
        }
        // Clicks on tv_action go to the activity's OnItemChildClickListener. It is the only child
        // registered for clicks.
        helper.addOnClickListener(R.id.tv_action);
    }
}
