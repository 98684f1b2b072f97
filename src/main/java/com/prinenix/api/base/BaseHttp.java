package com.prinenix.api.base;

import android.content.Context;

import com.prinenix.R;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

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
     * 信任所有证书的SSLSocketFactory
     */
    protected SSLSocketFactory createSSLSocketFactory() {
        try {
            // "TLS" takes the default provider's context, which OkHttp's one-argument
            // sslSocketFactory can read the trust manager from.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
