/*
 * OkHttp interceptor that copies each outgoing request, adds fixed version and platform headers,
 * and adds a token header from the app's session key when that key is not empty. It then passes
 * the rebuilt request down the chain.
 */
package top.jallelor.chat.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.jallelor.chat.application.AppInitializer;
import top.jallelor.chat.util.PhoneUtil;

/**
 * 头部标识拦截器
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("version", "1.0");
        requestBuilder.addHeader("platform", "Android");

        // Requests sent before a session key exists go out without the token header.
        if (!PhoneUtil.isEmpty(AppInitializer.getInstance().getSessionKey())) {
            requestBuilder.addHeader("token", AppInitializer.getInstance().getSessionKey());
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
