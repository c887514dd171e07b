/*
 * Retrofit service for the account and profile flows: verification codes, registration, login and
 * logout, phone change, profile and avatar edits, picture-wall changes, favorites paging,
 * reporting and lookups of other users. The code-based calls all share VerifyCodeBody, and the
 * profile, picture, report and lookup calls all share UserBody, so what each request carries
 * depends on which fields the caller fills. Every call returns a cold RxJava Observable, so
 * nothing is sent until it is subscribed. Responses arrive wrapped in BaseEntity, typed only where
 * the call yields data.
 */
package top.jallelor.chat.api;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.RegisterBody;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.model.user.FavoriteUsers;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.model.user.UserBean;

public interface UserApi {
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/verify_code")
    Observable<BaseEntity> getVerifyCode(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/register")
    Observable<BaseEntity<Login>> register(@Body RegisterBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/register_confirm")
    Observable<BaseEntity> confirmRegister(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/login")
    Observable<BaseEntity<Login>> login(@Body VerifyCodeBody body);
    /**
     * Posts with no body at all.
     */
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/logout")
    Observable<BaseEntity> logout();
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/report/")
    Observable<BaseEntity> report(@Body UserBody body);
    @GET("user/account")
    Observable<BaseEntity<User>> getAccountInfo();
    @GET("user/")
    Observable<BaseEntity<UserBean>> getMyInfo();
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/changePhone")
    Observable<BaseEntity> changePhone(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/changePhoneConfirm")
    Observable<BaseEntity> confirmPhone(@Body VerifyCodeBody body);
    /**
     * Unlike editPictureWall, this PUT sets no content-type header, so the converter's default
     * applies.
     */
    @PUT("user/")
    Observable<BaseEntity> editInfo(@Body UserBody body);
    @PUT("user/home_picture")
    Observable<BaseEntity> editAvatar(@Body UserBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/pictures/")
    Observable<BaseEntity> insertPictureWall(@Body UserBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @PUT("user/pictures/")
    Observable<BaseEntity> editPictureWall(@Body UserBody body);
    /**
     * The picture id goes in the URL path, so the delete sends no body.
     */
    @DELETE("user/pictures/{id}")
    Observable<BaseEntity> delPictureWall(@Path("id") String id);
    /**
     * The page number is placed in the URL path, not in a query parameter.
     */
    @GET("user/favorite/{page}")
    Observable<BaseEntity<FavoriteUsers>> getFavoriteUserList(@Path("page") int page);
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths elsewhere here.
     */
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("/otherUser/chatUserInfo")
    Observable<BaseEntity<List<User>>> getChatUserList(@Body UserBody request);
    /**
     * Has no explicit content-type header and returns one User rather than a list.
     */
    @POST("otherUser/userInfo")
    Observable<BaseEntity<User>> getUserInfo(@Body UserBody userBody);
}
