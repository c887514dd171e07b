package top.jallelor.chat.api;

import f.k;

import retrofit2.http.GET;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.user.RecommendUsers;

public interface RecommendApi {
    @GET("user/home/recommond_users")
    k<BaseEntity<RecommendUsers>> getRecommendUserList();
}
