package com.prinenix.manager;

import android.content.Context;
import android.graphics.Bitmap;

import cn.talmeno.common.utils.ToastUtils;

import com.prinenix.utils.KeyConstants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享. Registered once from App.onCreate. The result of a share comes back through
 * com.prinenix.wxapi.WXEntryActivity, which hands it to onShareResp.
 */
public class WXShareManager {

    /**
     * The longer side of the thumbnail, in pixels (WeChat limits the thumbnail to 32 KB).
     */
    private static final int THUMB_SIZE = 150;

    private static WXShareManager sInstance;

    private IWXAPI mWXApi;

    /**
     * The listener of the share in progress.
     */
    private ShareResultListener mShareResultListener;

    private WXShareManager() {
    }

    public static synchronized WXShareManager get() {
        if (sInstance == null) {
            sInstance = new WXShareManager();
        }
        return sInstance;
    }

    /**
     * 注册到微信
     */
    public void init(Context context) {
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), KeyConstants.WECHATID, true);
        mWXApi.registerApp(KeyConstants.WECHATID);
    }

    /**
     * 分享图片
     *
     * @param title        标题
     * @param thumb        缩略图, null: scaled down from bitmap
     * @param description  描述
     * @param mediaTagName 标签
     * @param shareType    好友或朋友圈
     * @param listener     分享结果
     * @param bitmap       分享的图片
     */
    public void shareImage(String title, Bitmap thumb, String description, String mediaTagName,
                           ShareType shareType, ShareResultListener listener, Bitmap bitmap) {
        if (!mWXApi.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            listener.onShareResult(false);
            return;
        }

        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = description;
        msg.mediaTagName = mediaTagName;
        msg.setThumbImage(thumb != null ? thumb : createThumb(bitmap));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareType == ShareType.FRIENDSCIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        mShareResultListener = listener;
        if (!mWXApi.sendReq(req)) {
            mShareResultListener = null;
            listener.onShareResult(false);
        }
    }

    /**
     * 微信返回的分享结果 (WXEntryActivity)
     */
    public void onShareResp(BaseResp resp) {
        ShareResultListener listener = mShareResultListener;
        mShareResultListener = null;
        if (listener != null) {
            listener.onShareResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }

    private Bitmap createThumb(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width >= height) {
            height = Math.max(1, height * THUMB_SIZE / width);
            width = THUMB_SIZE;
        } else {
            width = Math.max(1, width * THUMB_SIZE / height);
            height = THUMB_SIZE;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public enum ShareType {
        FRIENDS,//微信好友
        FRIENDSCIRCLE//朋友圈
    }

    public interface ShareResultListener {
        void onShareResult(boolean success);
    }
}
