/*
 * Retrofit endpoints for the home index, a product list requested with an int base value, keyword
 * search, brand search and the hot list. Keyword search takes fixed typed arguments, while brand
 * search and the hot list take caller-built maps.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.HomeIndex;
import com.dorvanex.app.model.HotList;
import com.dorvanex.app.model.ProductList;
import com.dorvanex.app.model.SearchResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeSearchApi {
    @GET("/dorvanex/?service=Default.Index")
    Observable<HttpResponse<HomeIndex>> getHomeIndex();

    @GET("/dorvanex/?service=Default.GetProducts")
    Observable<HttpResponse<ProductList>> getProducts(@Query("base") int base);

    /**
     * Each argument becomes its own query parameter; desc is an int, so the sort direction travels
     * as a number, not a boolean.
     */
    @GET("/dorvanex/?service=Search.Goods")
    Observable<HttpResponse<SearchResult>> searchGoods(@Query("keyword") String keyword, @Query("base") int base, @Query("order") String order, @Query("desc") int desc);

    /**
     * Unlike searchGoods, brand search takes its parameters as a map, yet emits the same
     * SearchResult type; null map keys or values make Retrofit throw.
     */
    @GET("/dorvanex/?service=Search.Brand")
    Observable<HttpResponse<SearchResult>> searchBrand(@QueryMap Map<String, String> params);

    @GET("/dorvanex/?service=Search.Hot")
    Observable<HttpResponse<HotList>> searchHot(@QueryMap Map<String, String> params);
}
