package com.prinenix.wxapi;

import com.prinenix.manager.WXShareManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信分享回调: WeChat starts this screen with the share result, which goes to the listener
 * WXShareManager kept; then it closes.
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXShareManager.get().onShareResp(baseResp);
        }
        finish();
    }
}
