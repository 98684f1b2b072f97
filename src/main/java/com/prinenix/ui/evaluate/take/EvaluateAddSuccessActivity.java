package com.prinenix.ui.evaluate.take;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.utils.Actions;

/**
 * Confirmation page shown after the inspection photos are submitted, with no back button.
 */
public class EvaluateAddSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate_add_success;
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

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The evaluation records list; its back button returns to the Me tab.
        Actions.startEvaluateListActivity(getActivity());
        getActivity().finish();
    }
}
