/*
 * Shows the user agreement as a plain screen. The base activity inflates activity_agreement and
 * uses 用户协议 as the toolbar title, and no setup runs after inflation.
 */
package com.prinenix.ui.me;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.talmeno.common.base.BaseActivity;

import com.prinenix.R;

/**
 * Static user agreement screen; the text is in the layout.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onInitReady(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getToolBarTitle() {
        return "用户协议";
    }
}
