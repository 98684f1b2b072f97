/*
 * Keeps one shared HTTP setup. The service proxy is created once from the Retrofit built on the
 * application context. The OkHttp builder is configured once with 20-second timeouts, the factory
 * from createSSLSocketFactory and an interceptor that adds the login token.
 */
package com.prinenix.api;

import android.content.Context;

import com.prinenix.App;
import com.prinenix.api.base.BaseHttp;
import com.prinenix.manager.UserManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class Api extends BaseHttp {

    private OkHttpClient.Builder mBuilder;
    private PrinenixServiceApi mPrinenixServiceApi;

    public static final Api getInstance() {
        return Api.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so INSTANCE is created then, once,
     * under the JVM's class-initialization locking.
     */
    private static class SingletonHolder {
        private static final Api INSTANCE = new Api();
    }

    public Retrofit getRetrofit() {
        return super.getRetrofit(App.getApplication());
    }

    @Override
    public Retrofit getRetrofit(Context context) {
        return super.getRetrofit(context);
    }

    public PrinenixServiceApi getPrinenixServiceApi() {
        if (mPrinenixServiceApi == null)
            mPrinenixServiceApi = getRetrofit().create(PrinenixServiceApi.class);
        return mPrinenixServiceApi;
    }


    @Override
    public OkHttpClient.Builder getOkHttpBuilder(Context context) {
        // Because the builder is cached, later calls return the same object, and the interceptor
        // is added only once instead of stacking up on each call.
        if (mBuilder == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置超时
            builder.connectTimeout(20, TimeUnit.SECONDS);//设置连接超时时间
            builder.writeTimeout(20, TimeUnit.SECONDS);//设置写超时时间
            builder.readTimeout(20, TimeUnit.SECONDS);//设置读超时时间
            //设置https请求
            builder.sslSocketFactory(createSSLSocketFactory());
            //添加token验证
            builder.addInterceptor(new TokenInterceptor());
            mBuilder = builder;
        }
        return mBuilder;
    }

    public class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The token header is added only when the user is logged in and user info is present.
            // Otherwise the request is rebuilt with no changes and sent as is.
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("token", UserManager.getInstance().getUserInfo().getToken())
                        .build();
                return chain.proceed(request);
            } else {
                Request request = chain.request()
                        .newBuilder()
                        .build();
                return chain.proceed(request);
            }
        }
    }
}
