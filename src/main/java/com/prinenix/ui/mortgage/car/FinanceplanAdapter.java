/*
 * Shows finance plans as a list in which at most one plan can be selected at a time. Tapping a row
 * toggles its selected flag, clears the flag on the row chosen before and redraws the list.
 * convert draws the selected state as a different background. getSelectedFinanceplan is what the
 * activity reads when applying.
 */
package com.prinenix.ui.mortgage.car;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenix.App;
import com.prinenix.R;
import com.prinenix.bean.Financeplan;

import java.util.List;

public class FinanceplanAdapter extends BaseQuickAdapter<Financeplan, BaseViewHolder> {
    /**
     * Remembers the selected plan, so a new selection can clear the old one without scanning the
     * list.
     */
    private Financeplan mLastSelect;

    public FinanceplanAdapter(@Nullable List<Financeplan> data) {
        super(R.layout.adapter_item_financeplan, data);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Financeplan financeplan = getData().get(position);
                // Example: if A is selected and B is tapped, A is cleared and B becomes
                // mLastSelect. Tapping B again sets mLastSelect to null.
                if (!financeplan.isSelected()) {
                    if (mLastSelect != null) {
                        mLastSelect.setSelected(false);
                    }
                    mLastSelect = financeplan;
                } else {
                    mLastSelect = null;
                }
                financeplan.setSelected(!financeplan.isSelected());
                // The whole list is redrawn because both the old row and the new row may change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Financeplan item) {
        helper.setText(R.id.tv_company_name, item.getPlanName())
                .setText(R.id.tv_service_area, String.format(App.getApplication().getResources()
                        .getString(R.string.service_area), item.getServiceArea()))
                .setText(R.id.tv_features, String.format(App.getApplication().getResources()
                        .getString(R.string.features), item.getProductFeatures()));

        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.ll_financeplan, R.drawable.ic_financeplan_selected);
        } else {
            helper.setBackgroundRes(R.id.ll_financeplan, R.drawable.ic_financeplan_normal);
        }
        Glide.with(App.getApplication()).load(item.getImgSmall()).into((ImageView) helper.getView(R.id.img_logo));
        // img_help clicks go to the item child listener, which the activity uses to open a detail
        // dialog. They do not change the selection.
        helper.addOnClickListener(R.id.img_help);
    }

    /**
     * Scans the list for a selected flag instead of using mLastSelect. It returns the first
     * selected plan, or null if none is selected.
     */
    public Financeplan getSelectedFinanceplan() {
        Financeplan financeplan = null;
        for (Financeplan plan : getData()) {
            if (plan.isSelected()) {
                financeplan = plan;
                break;
            }
        }
        return financeplan;
    }
}
