/*
 * Shows the confirmation screen after a car mortgage application is submitted, with no back
 * button. It reads the mortgage id from the launching intent and offers two ways out: request a
 * priority review for that id, or go back to the main screen.
 */
package com.prinenix.ui.mortgage.car;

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

/**
 * 申请成功界面
 */
public class ApplySuccessActivity extends BaseActivity {

    @BindView(R.id.btn_precedence_approval)
    Button mBtnPrecedenceApproval;
    @BindView(R.id.btn_return_home)
    Button mBtnReturnHome;

    /**
     * Read once in onInitReady and passed unchanged to the priority review screen. It is null if
     * the intent carried no such extra.
     */
    private String mMortgageId;

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {
        mMortgageId = getIntent().getStringExtra(KeyConstants.KEY_MORTGAGEID);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_success;
    }

    @Override
    public boolean isShowBackButton() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return "提交成功";
    }

    @OnClick({R.id.btn_precedence_approval, R.id.btn_return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_precedence_approval:  //优先审核
                Actions.startPriorityAuditActivity(getActivity(), mMortgageId);
                // Only this branch finishes the screen. Returning home starts the main activity
                // and leaves this one open.
                getActivity().finish();
                break;
            case R.id.btn_return_home:    //返回首页
                Actions.startMainActivity(getActivity());
                break;
        }
    }
}
