/*
 * Turns a LiveData of raw HttpResult into onSuccess and onFail callbacks; the LoadType is only
 * stored here for callers to read back.
 */
package com.prinenix.api.base;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.LoadType;

public abstract class OnHttpResultObserver implements Observer<HttpResult> {

    private LoadType mLoadType;

    public OnHttpResultObserver() {
    }

    public OnHttpResultObserver(LoadType loadType) {
        mLoadType = loadType;
    }

    @Override
    public void onChanged(@Nullable HttpResult httpResult) {
        // Null and status "-1" both become onFail(-1, fixed text). Any other failed status is
        // parsed as an int: "1001" gives onFail(1001, friendly message), and a non-numeric status
        // throws NumberFormatException.
        if (httpResult == null || httpResult.getStatus().equals("-1")) {
            onFail(-1, "未知错误");
        } else {
            if (!httpResult.isSuccess()) {
                onFail(Integer.parseInt(httpResult.getStatus()), httpResult.getFriendlyMsg());
            } else {
                onSuccess(httpResult);
            }
        }
    }

    public abstract void onSuccess(HttpResult result);

    /**
     * Does nothing by default, so subclasses that don't override it ignore failures.
     */
    public void onFail(int errorCode, String message) {
    }

    public LoadType getLoadType() {
        return mLoadType;
    }

    public void setLoadType(LoadType loadType) {
        mLoadType = loadType;
    }
}
