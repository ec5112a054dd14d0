/*
 * Retrofit endpoints for stores: a list for a location, a detail by id, its comments requested
 * with an int base value, and posting a comment with a rank.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.StoreCommentList;
import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.model.StoreList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopApi {

    /**
     * Retrofit converts each double with toString, so lat 31.2 is sent as lat=31.2, while a very
     * small value such as 0.0001 is sent as 1.0E-4.
     */
    @GET("/dorvanex/?service=Shops.GetShopList")
    Observable<HttpResponse<StoreList>> getShopList(@Query("lat") double lat, @Query("lng") double lng, @Query("base") int base);

    @GET("/dorvanex/?service=Shops.GetShopDetail")
    Observable<HttpResponse<StoreDetail>> getShopDetail(@Query("id") String id);

    @GET("/dorvanex/?service=Shops.GetComments")
    Observable<HttpResponse<StoreCommentList>> getShopComments(@Query("id") String id,
                                                               @Query("base") int base);

    /**
     * Posting a comment is still a GET with content in the URL query, and the reply is left as an
     * untyped Object.
     */
    @GET("/dorvanex/?service=Shops.AddComment")
    Observable<HttpResponse<Object>> addShopComment(@Query("id") String id,
                                                    @Query("content") String content,
                                                    @Query("rank") int rank);
}
