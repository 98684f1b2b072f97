package com.prinenix.api.base;

import android.content.Context;

import com.prinenix.R;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的基类：Gson转换、RxJava(1)适配，OkHttpClient由子类的getOkHttpBuilder提供。
 * The base URL is the string resource base_url.
 */
public abstract class BaseHttp {

    private Retrofit mRetrofit;

    /**
     * Built on the first call and cached; later calls return the same Retrofit whatever context
     * they pass.
     */
    public Retrofit getRetrofit(Context context) {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .client(getOkHttpBuilder(context).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * @return 用于创建OkHttpClient的Builder（超时、拦截器等）
     */
    public abstract OkHttpClient.Builder getOkHttpBuilder(Context context);

    /**
     * https请求用的SSLSocketFactory，证书照常校验
     */
    protected SSLSocketFactory createSSLSocketFactory() {
        try {
            // "TLS" takes the default provider's context, which OkHttp's one-argument
            // sslSocketFactory can read the trust manager from.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
