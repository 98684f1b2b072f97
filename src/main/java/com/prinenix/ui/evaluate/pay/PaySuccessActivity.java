/*
 * Confirmation screen shown after a payment succeeds. The toolbar's left button sets
 * RESULT_CODE_REJECT_UPDATE_SUCCESS before finishing, while btn_open opens the evaluation report
 * for the id read from the intent and finishes without setting a result.
 */
package com.prinenix.ui.evaluate.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.utils.Actions;
import com.prinenix.utils.KeyConstants;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.btn_open)
    Button mBtnOpen;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

        // Overrides the left toolbar button so leaving this way reports the same success code
        // PayActivity sets.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(KeyConstants.RESULT_CODE_REJECT_UPDATE_SUCCESS);
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public String getToolBarTitle() {
        return "支付成功";
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        // Read at click time from the same KEY_EVALUATE_ID extra PayActivity reads; a missing
        // extra yields null, which is passed on as is.
        String id = getIntent().getStringExtra(KeyConstants.KEY_EVALUATE_ID);
        Actions.statEvaluateReportActivity(getActivity(), id);
        finish();
    }
}
