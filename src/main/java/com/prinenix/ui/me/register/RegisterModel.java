/*
 * Issues the three registration calls (send code, check code, create account) and hands each
 * result to the screens through LiveData. Each method creates its MutableLiveData on first use and
 * keeps it, starts the request with a ProgressSubscriber showing a progress message, and returns
 * the holder at once. The response later arrives in onNext and is stored with setValue, replacing
 * any earlier result. Because the same holder is returned every time, an observer added once sees
 * every later response of that kind.
 */
package com.prinenix.ui.me.register;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.UserInfo;

public class RegisterModel extends BaseViewModel {
    /**
     * One holder per request kind, so send, check and register results never mix.
     */
    private MutableLiveData<HttpResult<String>> mGetVerifyCodeData;
    private MutableLiveData<HttpResult<String>> mCheckVerifyCodeData;
    private MutableLiveData<HttpResult<UserInfo>> mRegisterAccountData;

    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    public MutableLiveData<HttpResult<String>> requestGetVerifyCode(Activity activity, String mobile) {
        if (mGetVerifyCodeData == null) {
            mGetVerifyCodeData = new MutableLiveData<>();
        }
        request(getApi().requestGetRegisterVerifyCode(mobile), new ProgressSubscriber<HttpResult<String>>(activity, "发送中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                // setValue is LiveData's main-thread setter, so this onNext has to run on the main
                // thread.
                mGetVerifyCodeData.setValue(httpResult);
            }
        });
        // Returned before the response; observers get the value when onNext runs.
        return mGetVerifyCodeData;
    }

    /**
     * 校验验证码
     *
     * @param mobile
     * @param code
     * @return
     */
    public MutableLiveData<HttpResult<String>> requestCheckVerifyCode(Activity activity, String mobile, String code) {
        if (mCheckVerifyCodeData == null) {
            mCheckVerifyCodeData = new MutableLiveData<>();
        }
        request(getApi().requestCheckVerifyCode(mobile, code), new ProgressSubscriber<HttpResult<String>>(activity, "验证中...", true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                mCheckVerifyCodeData.setValue(httpResult);
            }
        });
        return mCheckVerifyCodeData;
    }

    /**
     * 注册账号
     * @param activity
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    public MutableLiveData<HttpResult<UserInfo>> registerAccount(Activity activity, String mobile, String password, String code) {
        if (mRegisterAccountData == null) {
            mRegisterAccountData = new MutableLiveData<>();
        }
        // The fixed string "Android" is sent along with mobile, password and code.
        request(getApi().requestRegisterAccount(mobile, password, "Android", code), new ProgressSubscriber<HttpResult<UserInfo>>(activity, "注册中...", true) {
            @Override
            public void onNext(HttpResult<UserInfo> httpResult) {
                mRegisterAccountData.setValue(httpResult);
            }
        });
        return mRegisterAccountData;
    }
}
