/*
 * Shows the "about us" screen with a fixed title; the layout comes from activity_about. Its one
 * action, a tap on the service text, opens the agreement screen through Actions.
 */
package com.prinenix.ui.me.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;
import com.prinenix.utils.Actions;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_service)
    TextView mTvService;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public String getToolBarTitle() {
        return "关于我们";
    }

    /**
     * Left empty because the view binding connects the only view and its click handler.
     */
    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_service)
    public void onViewClicked() {
        Actions.startAgreementActivity(getActivity());
    }
}
