/*
 * Retrofit endpoint that posts an OrderBody to fetch Alipay payment parameters, returned as an
 * untyped Gson JsonObject inside BaseEntity.
 */
package top.jallelor.chat.api;

import com.google.gson.JsonObject;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.OrderBody;

public interface PayApi {
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("trade/AliPayParams")
    Observable<BaseEntity<JsonObject>> aliPay(@Body OrderBody body);
}
