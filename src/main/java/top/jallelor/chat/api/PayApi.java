package top.jallelor.chat.api;

import com.b.a.y;

import f.k;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.OrderBody;

public interface PayApi {
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("trade/AliPayParams")
    k<BaseEntity<y>> aliPay(@Body OrderBody body);
}
