/*
 * Retrofit GET endpoints for the shopping cart. Removing and adding goods emit the resulting Cart,
 * while setting a quantity emits no data, and the gift list has its own model.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.Cart;
import com.dorvanex.app.model.GiftList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CartApi {
    @GET("/dorvanex/?service=Cart.getCartGoods")
    Observable<HttpResponse<Cart>> getCartGoods();

    @GET("/dorvanex/?service=Cart.RemoveCartGoods")
    Observable<HttpResponse<Cart>> removeCartGoods(@Query("cart_id") String cartId);

    /**
     * The response carries no payload, so a caller that needs updated totals has to call
     * getCartGoods again.
     */
    @GET("/dorvanex/?service=Cart.SetGoodsNumber")
    Observable<HttpResponse<Void>> setGoodsNumber(@Query("cart_id") String cartId, @Query("goods_number") int goodsNumber);

    /**
     * Each map entry becomes a query parameter next to the fixed service value; Retrofit throws if
     * a key or value is null.
     */
    @GET("/dorvanex/?service=Cart.addToCart")
    Observable<HttpResponse<Cart>> addToCart(@QueryMap Map<String, String> params);

    @GET("/dorvanex/?service=Cart.GetGiftList")
    Observable<HttpResponse<GiftList>> getGiftList();
}
