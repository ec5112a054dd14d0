/*
 * Retrofit endpoint that fetches the Android app version, emitted as an RxJava Observable of
 * HttpResponse.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.AppVersion;

import retrofit2.http.GET;

import rx.Observable;

public interface AppVersionApi {
    @GET("/dorvanex/?service=Default.version&type=Android")
    Observable<HttpResponse<AppVersion>> getAppVersion();
}
