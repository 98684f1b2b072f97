package com.prinenix.wxapi;

import android.content.Intent;

import com.prinenix.utils.KeyConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调: a successful payment is announced with the broadcast the pay screens register
 * for (KeyConstants.KEY_WECHAT_PAY_SUCCSS); then this screen closes.
 */
public class WXPayEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent(KeyConstants.KEY_WECHAT_PAY_SUCCSS));
        }
        finish();
    }
}
