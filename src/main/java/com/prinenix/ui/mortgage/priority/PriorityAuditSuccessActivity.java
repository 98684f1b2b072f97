/*
 * Confirmation screen shown after a successful submission, whose only button returns to the main
 * screen.
 */
package com.prinenix.ui.mortgage.priority;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.utils.Actions;

/**
 * 优先审批 提交界面
 */
public class PriorityAuditSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_priority_audit_success;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getToolBarTitle() {
        return "提交成功";
    }

    @Override
    public boolean isShowBackButton() {
        return false;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Opens the main screen and finishes this one so it does not stay on the back
                // stack.
                Actions.startMainActivity(getActivity());
                getActivity().finish();
                break;
        }
    }
}
