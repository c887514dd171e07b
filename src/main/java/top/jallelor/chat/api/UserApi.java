package top.jallelor.chat.api;

import f.k;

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
    k<BaseEntity> getVerifyCode(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/register")
    k<BaseEntity<Login>> register(@Body RegisterBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/register_confirm")
    k<BaseEntity> confirmRegister(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/login")
    k<BaseEntity<Login>> login(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/logout")
    k<BaseEntity> logout();
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/report/")
    k<BaseEntity> report(@Body UserBody body);
    @GET("user/account")
    k<BaseEntity<User>> getAccountInfo();
    @GET("user/")
    k<BaseEntity<UserBean>> getMyInfo();
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/changePhone")
    k<BaseEntity> changePhone(@Body VerifyCodeBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/changePhoneConfirm")
    k<BaseEntity> confirmPhone(@Body VerifyCodeBody body);
    @PUT("user/")
    k<BaseEntity> editInfo(@Body UserBody body);
    @PUT("user/home_picture")
    k<BaseEntity> editAvatar(@Body UserBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("user/pictures/")
    k<BaseEntity> insertPictureWall(@Body UserBody body);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @PUT("user/pictures/")
    k<BaseEntity> editPictureWall(@Body UserBody body);
    @DELETE("user/pictures/{id}")
    k<BaseEntity> delPictureWall(@Path("id") String id);
    @GET("user/favorite/{page}")
    k<BaseEntity<FavoriteUsers>> getFavoriteUserList(@Path("page") int page);
    @Headers("Content-type:application/octet-stream; charset=UTF-8")
    @POST("/otherUser/chatUserInfo")
    k<BaseEntity<List<User>>> getChatUserList(@Body UserBody request);
    @POST("otherUser/userInfo")
    k<BaseEntity<User>> getUserInfo(@Body UserBody userBody);
}
