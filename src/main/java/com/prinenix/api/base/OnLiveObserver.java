/*
 * Typed counterpart of OnHttpResultObserver: it unwraps a successful HttpResult, hands only its
 * data to onSuccess, and makes every subclass handle failures.
 */
package com.prinenix.api.base;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.talmeno.common.http.bean.HttpResult;
import cn.talmeno.common.utils.LoadType;

public abstract class OnLiveObserver<T> implements Observer<HttpResult<T>> {

    private LoadType mLoadType;

    public OnLiveObserver() {
    }

    public OnLiveObserver(LoadType loadType) {
        mLoadType = loadType;
    }

    @Override
    public void onChanged(@Nullable HttpResult<T> result) {
        if (result == null || result.getStatus().equals("-1")) {
            // Status "-1" keeps the result's own message when it has one, and falls back to the
            // fixed text when the result or its message is null or empty.
            onFail(-1, result == null || TextUtils.isEmpty(result.getMessage()) ? "未知错误" : result.getMessage());
        } else {
            if (!result.isSuccess()) {
                // The status must be numeric here, or parseInt throws.
                onFail(Integer.parseInt(result.getStatus()), result.getFriendlyMsg());
            } else {
                onSuccess(result.getData());
            }
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(int errorCode, String message);

    public LoadType getLoadType() {
        return mLoadType;
    }

    public void setLoadType(LoadType loadType) {
        mLoadType = loadType;
    }
}
