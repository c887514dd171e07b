/*
 * Single Retrofit GET that loads the recommended users as an RxJava Observable.
 */
package top.jallelor.chat.api;

import rx.Observable;

import retrofit2.http.GET;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.user.RecommendUsers;

public interface RecommendApi {
    @GET("user/home/recommond_users")
    Observable<BaseEntity<RecommendUsers>> getRecommendUserList();
}
