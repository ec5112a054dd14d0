/*
 * Retrofit endpoints for consignee addresses: list all of them, remove one by address_id, add one,
 * update one and fetch region data. Add and update both take a free-form parameter map and emit a
 * ConsigneeDetail.
 */
package com.dorvanex.app.api;

import com.google.gson.JsonObject;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.Consignee;
import com.dorvanex.app.model.ConsigneeDetail;
import com.dorvanex.app.model.ConsigneeList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ConsigneeApi {
    @GET("/dorvanex/?service=Consignee.GetConsigneeList")
    Observable<HttpResponse<ConsigneeList>> getConsigneeList();

    @GET("/dorvanex/?service=Consignee.RemoveConsignee")
    Observable<HttpResponse<Consignee>> removeConsignee(@Query("address_id") String addressId);

    /**
     * The address fields in the map are sent as query parameters, so they appear in the request
     * URL rather than in a body.
     */
    @GET("/dorvanex/?service=Consignee.AddConsignee")
    Observable<HttpResponse<ConsigneeDetail>> addConsignee(@QueryMap Map<String, String> params);

    /**
     * Region data stays a raw Gson JsonObject, so the caller reads its layout itself instead of
     * getting a mapped model class.
     */
    @GET("/dorvanex/?service=Consignee.GetRegion")
    Observable<HttpResponse<JsonObject>> getRegion();

    /**
     * Takes the same kind of map as addConsignee and emits the same ConsigneeDetail type.
     */
    @GET("/dorvanex/?service=Consignee.SetConsignee")
    Observable<HttpResponse<ConsigneeDetail>> setConsignee(@QueryMap Map<String, String> params);
}
