/*
 * Runs service calls for view models and turns failed HttpResult replies into errors before they
 * reach the caller's Subscriber. request applies the default schedulers, checks each reply in a
 * map step, subscribes, and records the subscriber in mSubscriptions so that onCleared can cancel
 * every call made through this model. A reply with status "1001" also raises a re-login dialog on
 * the current activity, through tokenOverdue, before its error is thrown.
 */
package com.prinenix.api.base;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModel;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.http.rx.TransformUtils;
import cn.talmeno.common.http.rx.api.ApiException;
import cn.talmeno.common.manager.AppActivityManager;

import com.prinenix.R;
import com.prinenix.api.Api;
import com.prinenix.api.PrinenixServiceApi;
import com.prinenix.manager.UserManager;
import com.prinenix.utils.Actions;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class BaseViewModel extends ViewModel {

    /**
     * Holds every subscriber passed to request; once onCleared has run, CompositeSubscription
     * unsubscribes anything added to it straight away.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    public final static String EXCEPTION_EMPTY_DATA = "168";
    public final static String EXCEPTION_EMPTY_DATA_STRING = "无数据";

    /**
     * A throw inside the map reaches subscriber.onError as an ApiException; values that are not
     * HttpResult pass through unchecked.
     */
    public <T> void request(Observable<T> observable, Subscriber<T> subscriber) {
        observable.compose(TransformUtils.defaultSchedulers())
                .map(new Func1<T, T>() {
                    @Override
                    public T call(T httpResult) {
                        if (httpResult instanceof HttpResult) {
                            HttpResult result = (HttpResult) httpResult;
                            // "-1" and "1001" are tested before isSuccess so they get their own
                            // codes and "1001" shows the dialog; for example, status "1001" calls
                            // tokenOverdue and then fails with code "1001".
                            if (result.getStatus().equals("-1")) {
                                throw new ApiException("-1", "system error");
                            }
                            if (result.getStatus().equals("1001")) {
                                //token失效
                                tokenOverdue();
                                throw new ApiException("1001", "token 失效");
                            }
                            if (!result.isSuccess()) {
                                throw new ApiException(result.getStatus(), result.getFriendlyMsg());
                            }
                        }
                        return httpResult;
                    }
                })
                .subscribe(subscriber);
        // Added after subscribe, so onCleared can unsubscribe it even while the request is still
        // running.
        mSubscriptions.add(subscriber);
    }

    @Override
    public void onCleared() {
        mSubscriptions.unsubscribe();
    }

    protected PrinenixServiceApi getApi() {
        return Api.getInstance().getPrinenixServiceApi();
    }

    private void tokenOverdue() {
        final Activity activity = AppActivityManager.getAppManager().currentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_re_login, null);
        Button confirm = rootView.findViewById(R.id.btn_confirm);
        final Dialog dialog = builder.create();
        dialog.show();
        // Set after show() so that the inflated layout replaces the content AlertDialog builds
        // when it is first shown.
        dialog.getWindow().setContentView(rootView);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then logs out and opens the login screen using the activity
                // captured when the dialog was built.
                dialog.dismiss();
                //退出登录
                UserManager.getInstance().logout(activity);
                //跳转登录界面
                Actions.startLoginActivity(activity);
            }
        });
    }
}
