/*
 * ViewModel for the forgotten-password flow that wraps three API calls: sending a code, checking a
 * code and setting a new password. Each method lazily creates its own MutableLiveData and starts
 * the request through the base class's request with a ProgressSubscriber tied to the calling
 * activity and a progress message. It returns that LiveData at once, and onNext later stores the
 * HttpResult with setValue. Repeat calls reuse the same LiveData, so observers of one request kind
 * also receive the results of later calls.
 */
package com.prinenix.ui.me.forget;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;

/**
 * 忘记密码相关接口
 */
public class ForgetPwdModel extends BaseViewModel {
    /**
     * There is one LiveData per request kind, created on first use and kept for the model's life,
     * so an observer attached later immediately receives the last stored result.
     */
    private MutableLiveData<HttpResult<String>> mGetVerifyCodeData;
    private MutableLiveData<HttpResult<String>> mCheckVerifyCodeData;
    private MutableLiveData<HttpResult<String>> mModifyPwdData;


    public MutableLiveData<HttpResult<String>> requestGetVerifyCode(Activity activity, String phone) {
        if (mGetVerifyCodeData == null) {
            mGetVerifyCodeData = new MutableLiveData<>();
        }
        request(getApi().requestGetForgetVerifyCode(phone), new ProgressSubscriber<HttpResult<String>>(activity, "发送中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                // setValue, unlike postValue, must be called on the main thread, and it replaces
                // any earlier result for this request kind.
                mGetVerifyCodeData.setValue(httpResult);
            }
        });
        // This returns before the request finishes; the caller observes the LiveData to get the
        // result.
        return mGetVerifyCodeData;
    }

    public MutableLiveData<HttpResult<String>> requestCheckVerifyCode(Activity activity, String phone, String code) {
        if (mCheckVerifyCodeData == null) {
            mCheckVerifyCodeData = new MutableLiveData<>();
        }
        request(getApi().requestCheckVerifyCode(phone, code), new ProgressSubscriber<HttpResult<String>>(activity, "验证中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                mCheckVerifyCodeData.setValue(httpResult);
            }
        });
        return mCheckVerifyCodeData;
    }

    public MutableLiveData<HttpResult<String>> requestModifyPwd(Activity activity, String phone, String pwd, String code) {
        if (mModifyPwdData == null) {
            mModifyPwdData = new MutableLiveData<>();
        }
        request(getApi().requestModifyForgetPwd(phone, pwd,code), new ProgressSubscriber<HttpResult<String>>(activity, "修改中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                mModifyPwdData.setValue(httpResult);
            }
        });
        return mModifyPwdData;
    }
}
