/*
 * Retrofit endpoint that posts an OrderBody and emits the created Order inside a BaseEntity
 * envelope.
 */
package top.jallelor.chat.api;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.OrderBody;
import top.jallelor.chat.model.order.Order;

public interface OrderApi {
    /**
     * The body is declared as octet-stream rather than JSON.
     */
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("orders/")
    Observable<BaseEntity<Order>> createOrder(@Body OrderBody body);
}
