/*
 * Keeps one shared Retrofit instance with Gson and RxJava adapters and an OkHttp client that
 * carries HeaderInterceptor, and rebuilds it whenever the resolved base URL differs from the
 * cached one.
 */
package top.jallelor.chat.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import top.jallelor.chat.config.ServerUrl;
import top.jallelor.chat.network.interceptor.HeaderInterceptor;

/**
 * Retrofit提供者
 * 服务器地址取ServerUrl,系统属性chat.api.url可另行指定
 */
public class RetrofitProvider {

    public static final String BASE_URL_PROPERTY = "chat.api.url";

    private static Retrofit retrofit;

    /**
     * synchronized, so two threads cannot build separate instances at once. The URL is read again
     * on every call, so changing the property takes effect at the next call.
     */
    public static synchronized Retrofit getRetrofit() {
        // The system property wins when it is set. HttpUrl.parse returns null for an invalid URL,
        // which Retrofit.Builder.baseUrl rejects, as it does a URL that does not end in a slash.
        HttpUrl baseUrl = HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, ServerUrl.getBaseUrl()));
        if (retrofit == null || !retrofit.baseUrl().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
