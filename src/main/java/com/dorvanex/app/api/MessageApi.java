/*
 * Retrofit endpoints for system messages: a message count, a list requested with an int base
 * value, and a pop-up message.
 */
package com.dorvanex.app.api;

import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.model.MsgCount;
import com.dorvanex.app.model.MsgList;
import com.dorvanex.app.model.MsgPop;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageApi {

    @GET("/dorvanex/?service=Message.GetSysMsgCount")
    Observable<HttpResponse<MsgCount>> getSysMsgCount();

    /**
     * base is sent unchanged as an int query value; this call adds no other parameters.
     */
    @GET("/dorvanex/?service=Message.GetSysMsgList")
    Observable<HttpResponse<MsgList>> getSysMsgList(@Query("base") int base);

    @GET("/dorvanex/?service=Message.GetSysMsgPop")
    Observable<HttpResponse<MsgPop>> getSysMsgPop();
}
