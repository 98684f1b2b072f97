/*
 * ViewModel holding one LiveData per login request: password login, SMS code request and code
 * login. Each method creates its LiveData on first use, starts the network call through the base
 * request helper with a progress subscriber, and returns the same LiveData every time. Repeated
 * calls therefore feed new results into one stream that the caller observes.
 */
package com.prinenix.ui.me.login;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.api.ProgressSubscriber;

import com.prinenix.api.base.BaseViewModel;
import com.prinenix.bean.UserInfo;

public class LoginModel extends BaseViewModel {

    private MutableLiveData<HttpResult<UserInfo>> mLoginAccountData;
    private MutableLiveData<HttpResult<UserInfo>> mCodeLoginAccountData;

    private MutableLiveData<HttpResult<String>> mGetVerifyCodeData;

    public  MutableLiveData<HttpResult<UserInfo>> loginAccount(Activity activity , String mobile,String password){
        if(mLoginAccountData == null){
            mLoginAccountData = new MutableLiveData<>();
        }

        // The subscriber shows "登录中..." (logging in) while the call runs; only results passed to
        // onNext are published here.
        request(getApi().requestLoginAccount( mobile, password), new ProgressSubscriber<HttpResult<UserInfo>>(activity,"登录中...",true) {
            @Override
            public void onNext(HttpResult<UserInfo> httpResult) {
                mLoginAccountData.setValue(httpResult);
            }
        });

        return mLoginAccountData;
    }

    /**
     * 获取验证码
     */
    public MutableLiveData<HttpResult<String>> requestGetVerifyCode(Activity activity,String mobile){
        if(mGetVerifyCodeData == null){
            mGetVerifyCodeData = new MutableLiveData<>();
        }
        // The progress text "发送中..." means sending; as with password login, only onNext results
        // are published.
        request(getApi().requestGetLoginVerifyCode(mobile), new ProgressSubscriber<HttpResult<String>>(activity,"发送中...",true) {
            @Override
            public void onNext(HttpResult<String> httpResult) {
                mGetVerifyCodeData.setValue(httpResult);
            }
        });
        return mGetVerifyCodeData;

    }

    /**
     * 使用验证码登录
     */
    public MutableLiveData<HttpResult<UserInfo>> codeLoginAccount(Activity activity, String mobile, String authCode) {
        if (mCodeLoginAccountData == null) {
            mCodeLoginAccountData = new MutableLiveData<>();
        }
        request(getApi().requestCodeLoginAccount(mobile,authCode), new ProgressSubscriber<HttpResult<UserInfo>>(activity, "登录中...", true) {
            @Override
            protected void onError(HttpResult result) {
                super.onError(result);
                mCodeLoginAccountData.setValue(result);
            }

            @Override
            public void onNext(HttpResult<UserInfo> userInfoHttpResult) {
                mCodeLoginAccountData.setValue(userInfoHttpResult);
            }
        });
        return mCodeLoginAccountData;
    }
}
