/*
 * Binds each evaluation record to a row with title, VIN, order number, submit time and a four-step
 * status track made of icons, connecting lines and labels. convert first resets label and line
 * colors, because a recycled row keeps whatever the previous item set. It then changes the steps
 * by status. Rejected, not-evaluated and in-progress rows reset steps three and four through
 * initStatus. A completed row marks all steps done unless it is unpaid. The button gets only its
 * text and background here, and clicks reach the activity through addOnClickListener.
 */
package com.prinenix.ui.evaluate.list;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.bean.Evaluate;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<Evaluate, BaseViewHolder> {


    public EvaluateListAdapter(List<Evaluate> data) {
        // Rows use adapter_item_evaluate, and data may be null because the activity passes null at
        // creation.
        super(R.layout.adapter_item_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate item) {
        helper.setText(R.id.tv_title, item.getVehicleTitle())
                .setText(R.id.tv_vin, item.getVin())
                .setText(R.id.tv_order_number, "订单号：" + item.getOrdeNum())
                .setText(R.id.tv_time, "提交时间：" + item.getCreatedOn());

        ImageView line01 = helper.getView(R.id.img_line_01);
        ImageView line02 = helper.getView(R.id.img_line_02);
        ImageView line03 = helper.getView(R.id.img_line_03);

        TextView status02 = helper.getView(R.id.tv_status_02);
        TextView status03 = helper.getView(R.id.tv_status_03);
        TextView status04 = helper.getView(R.id.tv_status_04);

        // These defaults are written before the status branch for every row, so a view recycled
        // from a completed row does not keep its dark labels or blue lines.
        status03.setTextColor(App.getApplication().getResources().getColor(R.color.ff999999));
        status04.setTextColor(App.getApplication().getResources().getColor(R.color.ff999999));

        line01.setBackgroundColor(App.getApplication().getResources().getColor(R.color.ff3491ff));
        line02.setBackgroundColor(App.getApplication().getResources().getColor(R.color.ffeeeeee));
        line03.setBackgroundColor(App.getApplication().getResources().getColor(R.color.ffeeeeee));

        ImageView status_image_02 = helper.getView(R.id.img_status_02);
        ImageView status_image_03 = helper.getView(R.id.img_status_03);
        ImageView status_image_04 = helper.getView(R.id.img_status_04);
        Button button = helper.getView(R.id.btn_action);

        // A status outside the four constants leaves the icons, margins, button and step-two label
        // as the recycled view had them.
        if (item.getEvaluateStatus().equals(Evaluate.BEING_EVALUATED)) {//评估中
            status_image_02.setImageResource(R.drawable.ic_evaluate_end);
            initStatus(status_image_03, status_image_04);
            status02.setText("评估中");
            button.setBackgroundResource(R.drawable.shape_evaluate_blue);
            button.setText("查看进度");

        } else if (item.getEvaluateStatus().equals(Evaluate.REJECT)) {// 驳回
            status_image_02.setImageResource(R.drawable.ic_evaluate_fail);
            initStatus(status_image_03, status_image_04);
            button.setBackgroundResource(R.drawable.shape_evaluate_fail);
            status02.setText("驳回");
            button.setText("查看驳回");
        } else if (item.getEvaluateStatus().equals(Evaluate.INVALID)) {// 不予评估
            status_image_02.setImageResource(R.drawable.ic_evaluate_fail);
            initStatus(status_image_03, status_image_04);
            status02.setText("不予评估");
            button.setBackgroundResource(R.drawable.shape_evaluate_fail);
            button.setText("查看详情");
        } else if (item.getEvaluateStatus().equals(Evaluate.EVALUATE_COMPLETION)) {// 评估完成
            button.setBackgroundResource(R.drawable.shape_evaluate_blue);
            button.setText("查看报告");
            status02.setText("评估中");
            status_image_02.setImageResource(R.drawable.ic_evaluate_end);
            status_image_03.setImageResource(R.drawable.ic_evaluate_end);
            status_image_04.setImageResource(R.drawable.ic_evaluate_end);

            //图标间距调整
            RelativeLayout.LayoutParams params03 = (RelativeLayout.LayoutParams) status_image_03
                    .getLayoutParams();
            // Completed icons get zero margins, which removes the top offset that initStatus gives
            // default icons.
            params03.setMargins(0, 0, 0, 0);
            RelativeLayout.LayoutParams params04 = (RelativeLayout.LayoutParams) status_image_04
                    .getLayoutParams();
            params04.setMargins(0, 0, 0, 0);

            status03.setTextColor(App.getApplication().getResources().getColor(R.color.ff414141));
            status04.setTextColor(App.getApplication().getResources().getColor(R.color.ff414141));

            line02.setBackgroundColor(App.getApplication().getResources().getColor(R.color.ff3491ff));
            line03.setBackgroundColor(App.getApplication().getResources().getColor(R.color.ff3491ff));

            // An unpaid completed row steps back only the last step. Its icon, top margin, label
            // color and third line return to the default look, while steps two and three stay
            // done.
            if (item.getPayState().equals("UNPAID")) { // 未支付
                status_image_04.setImageResource(R.drawable.shape_evaluate_status_default);

                params04.setMargins(0, App.getApplication().getResources().getDimensionPixelOffset(R.dimen.evaluate_status_margin_top), 0, 0);

                status04.setTextColor(App.getApplication().getResources().getColor(R.color.ff999999));

                line03.setBackgroundColor(App.getApplication().getResources().getColor(R.color.ffeeeeee));
            }
        }

        // Registering the button as a child view lets the activity's OnItemChildClickListener
        // receive the tap with the row position.
        helper.addOnClickListener(R.id.btn_action);
    }

    /**
     * 默认状态
     */
    public void initStatus(ImageView firstImage, ImageView secondImage) {
        // Both images get the default drawable and the same top margin from
        // evaluate_status_margin_top, which sets them apart from completed icons with zero
        // margins.
        firstImage.setImageResource(R.drawable.shape_evaluate_status_default);
        secondImage.setImageResource(R.drawable.shape_evaluate_status_default);

        //图标间距调整
        RelativeLayout.LayoutParams firstParams = (RelativeLayout.LayoutParams) firstImage
                .getLayoutParams();
        firstParams.setMargins(0, App.getApplication().getResources().getDimensionPixelOffset(R.dimen.evaluate_status_margin_top), 0, 0);
        RelativeLayout.LayoutParams secondParams = (RelativeLayout.LayoutParams) secondImage
                .getLayoutParams();
        secondParams.setMargins(0, App.getApplication().getResources().getDimensionPixelOffset(R.dimen.evaluate_status_margin_top), 0, 0);
    }


}
