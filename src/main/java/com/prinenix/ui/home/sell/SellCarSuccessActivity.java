/*
 * Confirmation screen shown after a sale is submitted, with no back button. Its confirm button
 * broadcasts a change to MainActivity with the value 2 and then starts MainActivity.
 */
package com.prinenix.ui.home.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.ui.MainActivity;
import com.prinenix.utils.Actions;

public class SellCarSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sell_car_commit_success;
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
        // The broadcast is sent before the activity is started, using the application context so
        // it does not depend on this activity.
        MainActivity.sendChangeBroadcastReceiver(getApplicationContext(), 2);
        Actions.startMainActivity(getActivity());
    }
}
