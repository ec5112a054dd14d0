/*
 * Retrofit endpoints for accounts and user data: login, registration, password changes, profile,
 * avatar upload, favorites, money and point logs, server-provided links and logout. Calls that
 * carry passwords or registration data are form-encoded POSTs, so those values go in the request
 * body, while the others are GETs with query parameters. The avatar goes out as one multipart part
 * that the caller builds.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.CommonUrl;
import com.dorvanex.app.model.ExtFunctionList;
import com.dorvanex.app.model.FavoriteList;
import com.dorvanex.app.model.LoginInfo;
import com.dorvanex.app.model.MoneyList;
import com.dorvanex.app.model.PointList;
import com.dorvanex.app.model.Token;
import com.dorvanex.app.model.UserInfo;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    @GET("/dorvanex/?service=User.GetUserInfo")
    Observable<HttpResponse<UserInfo>> getUserInfo();

    /**
     * sex is sent as an int, and it is the only field this call updates.
     */
    @GET("/dorvanex/?service=User.UpdateUserInfo")
    Observable<HttpResponse<Void>> updateUserInfo(@Query("sex") int sex);

    /**
     * The Java name mobile is sent under the query name username.
     */
    @GET("/dorvanex/?service=User.SendCode")
    Observable<HttpResponse<Void>> sendCode(@Query("username") String mobile);

    /**
     * time and sign are sent as given; how sign is derived from time is up to the caller.
     */
    @GET("/dorvanex/?service=Token.Create")
    Observable<HttpResponse<Token>> createToken(@Query("time") String time, @Query("sign") String sign);

    /**
     * FormUrlEncoded puts username, password and code in the POST body instead of the URL.
     */
    @FormUrlEncoded
    @POST("/dorvanex/?service=User.ResetPassword")
    Observable<HttpResponse<Void>> resetPassword(@Field("username") String username, @Field("password") String password, @Field("code") String code);

    /**
     * Each map entry becomes one form field; Retrofit throws if a key or value is null.
     */
    @FormUrlEncoded
    @POST("/dorvanex/?service=User.Register")
    Observable<HttpResponse<UserInfo>> register(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/dorvanex/?service=Upload.AvatarUpload")
    Observable<HttpResponse<Object>> uploadAvatar(@Part MultipartBody.Part avatar);

    @GET("/dorvanex/?service=Default.getPVOrderUrl")
    Observable<HttpResponse<CommonUrl>> getPvOrderUrl();

    @GET("/dorvanex/?service=Favorite.GetFavList")
    Observable<HttpResponse<FavoriteList>> getFavList(@Query("base") int base);

    /**
     * Emits LoginInfo for a username, the same model that setPassword emits.
     */
    @GET("/dorvanex/?service=User.Check")
    Observable<HttpResponse<LoginInfo>> checkUser(@Query("username") String mobile);

    @FormUrlEncoded
    @POST("/dorvanex/?service=User.Login")
    Observable<HttpResponse<UserInfo>> login(@Field("username") String mobile, @Field("password") String password);

    @GET("/dorvanex/?service=Default.GetAboutusUrl")
    Observable<HttpResponse<CommonUrl>> getAboutusUrl();

    @GET("/dorvanex/?service=Account.GetMoneyLog")
    Observable<HttpResponse<MoneyList>> getMoneyLog(@Query("base") int base);

    /**
     * Adding a favorite emits a FavoriteList rather than no data, and delFavorite does the same.
     */
    @GET("/dorvanex/?service=Favorite.AddFavarite")
    Observable<HttpResponse<FavoriteList>> addFavorite(@Query("goods_id") String goodsId);

    /**
     * oldPassword and password go in the form body under the names oldpassword and password.
     */
    @FormUrlEncoded
    @POST("/dorvanex/?service=User.SetPassword")
    Observable<HttpResponse<LoginInfo>> setPassword(@Field("oldpassword") String oldPassword, @Field("password") String password);

    @GET("/dorvanex/?service=Default.GetProtocalUrl")
    Observable<HttpResponse<CommonUrl>> getProtocolUrl();

    @GET("/dorvanex/?service=Account.GetPointLog")
    Observable<HttpResponse<PointList>> getPointLog(@Query("base") int base);

    @GET("/dorvanex/?service=Favorite.DelFavarite")
    Observable<HttpResponse<FavoriteList>> delFavorite(@Query("goods_id") String goodsId);

    @GET("/dorvanex/?service=User.GetExtFuction")
    Observable<HttpResponse<ExtFunctionList>> getExtFunctionList();

    /**
     * Emits no payload; this declaration only sends the request.
     */
    @GET("/dorvanex/?service=User.Logout")
    Observable<HttpResponse<Void>> logout();
}
