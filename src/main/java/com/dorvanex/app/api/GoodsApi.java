/*
 * Retrofit endpoints for a single product: its comments, requested with an int base value, and its
 * detail for a goods id and spec id.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.CommentList;
import com.dorvanex.app.model.GoodDetail;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsApi {

    @GET("/dorvanex/?service=Goods.GetComments")
    Observable<HttpResponse<CommentList>> getComments(@Query("goods_id") String goodsId, @Query("base") int base);

    /**
     * Retrofit omits a query parameter whose value is null, so a null specId sends only goods_id.
     */
    @GET("/dorvanex/?service=Goods.GetInfo")
    Observable<HttpResponse<GoodDetail>> getGoodsInfo(@Query("goods_id") String goodsId, @Query("spec_id") String specId);
}
