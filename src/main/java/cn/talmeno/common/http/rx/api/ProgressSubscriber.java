package cn.talmeno.common.http.rx.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.ToastUtils;

import rx.Subscriber;

/**
 * 请求期间显示进度对话框的Subscriber，T为整个HttpResult。
 * Subclasses implement onNext. Failures arrive at onError(HttpResult), whose default toasts the
 * friendly message.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private ProgressDialog mProgressDialog;

    public ProgressSubscriber(Activity context, String message, boolean cancelable) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog drops the request; no callback runs afterwards.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!isUnsubscribed()) {
                    unsubscribe();
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Called on the subscribing thread (the main thread) when request() subscribes.
        mProgressDialog.show();
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        onError(HttpSubscriber.createErrorResult(e));
    }

    /**
     * 请求失败，默认Toast提示
     */
    protected void onError(HttpResult result) {
        ToastUtils.show(result.getFriendlyMsg());
    }

    private void dismissProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
