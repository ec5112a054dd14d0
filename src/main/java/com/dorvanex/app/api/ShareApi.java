/*
 * Retrofit endpoint that fetches the app's share data as an Observable of HttpResponse.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.ShareApp;

import retrofit2.http.GET;

import rx.Observable;

public interface ShareApi {
    @GET("/dorvanex/?service=Default.GetAppShare")
    Observable<HttpResponse<ShareApp>> getAppShare();
}
