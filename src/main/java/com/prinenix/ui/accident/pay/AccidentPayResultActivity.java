/*
 * Shows the payment result screen. The open button and the toolbar's left button both go to the
 * accident list and close this screen, so the user does not return to the payment pages.
 */
package com.prinenix.ui.accident.pay;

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

public class AccidentPayResultActivity extends BaseActivity {


    @BindView(R.id.btn_open)
    Button mBtnOpen;
    private String mOrderNum;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mOrderNum = getIntent().getStringExtra(KeyConstants.KEY_ORDER_NUM);
        // Replaces the toolbar's left-button behaviour so it opens the accident list instead of
        // only closing this screen.
        getActionBarManager().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             Actions.startAccidentListActivity(getActivity());
                getActivity().finish();
            }
        });
    }

    @OnClick(R.id.btn_open)
    public void onViewClicked() {
        Actions.startAccidentListActivity(getActivity());
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accident_pay_result;
    }

    @Override
    public String getToolBarTitle() {
        return "支付结果";
    }

}
