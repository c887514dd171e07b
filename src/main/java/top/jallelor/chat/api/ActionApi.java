/*
 * Retrofit endpoints that add a user to, or remove one from, the current user's favorites, each
 * emitting a BaseEntity through an RxJava Observable.
 */
package top.jallelor.chat.api;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.UserBody;

public interface ActionApi {
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/favorite/")
    Observable<BaseEntity> favoriteUser(@Body UserBody body);
    /**
     * The target id travels in the URL path, so this delete sends no body.
     */
    @DELETE("user/favorite/{id}")
    Observable<BaseEntity> unfavoriteUser(@Path("id") String id);
}
