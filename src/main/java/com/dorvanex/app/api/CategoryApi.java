/*
 * Retrofit endpoints that load a category list by category id and a category detail, each emitted
 * as an Observable of HttpResponse.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.CategoryDetail;
import com.dorvanex.app.model.CategoryList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CategoryApi {
    @GET("/dorvanex/?service=Category.GetCategoryList")
    Observable<HttpResponse<CategoryList>> getCategoryList(@Query("category_id") String categoryId);

    /**
     * All further arguments come from the caller's map, one query parameter per entry; a null key
     * or value makes Retrofit throw before the request is sent.
     */
    @GET("/dorvanex/?service=Category.GetCategoryDetail")
    Observable<HttpResponse<CategoryDetail>> getCategoryDetail(@QueryMap Map<String, String> params);
}
