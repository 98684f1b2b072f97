/*
 * Shows the entry screen of the evaluation flow under a fixed toolbar title. Tapping the start
 * button first runs the shared login check. Only when the check succeeds does it open the
 * photo-taking screen and close itself; a failed check shows the returned error as a toast.
 */
package com.prinenix.ui.evaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;
import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.R;
import com.prinenix.bean.UserInfo;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.btn_start_evaluate)
    Button mBtnStartEvaluate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getToolBarTitle() {
        return "车况鉴定";
    }

    /**
     * The check runs on every tap, so a user who logs in, or fails to, can tap again and be
     * checked again.
     */
    @OnClick(R.id.btn_start_evaluate)
    public void onViewClicked() {

        UserManager.getInstance().checkLogin(this, new UserManager.OnCheckLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                Actions.startTakeMainActivity(getActivity());
                // finish() removes this screen from the back stack, so leaving the next screen
                // does not land back here.
                finish();
            }

            @Override
            public void onLoginFail(int code, String error) {
                ToastUtils.show(error);
            }
        });
    }
}
