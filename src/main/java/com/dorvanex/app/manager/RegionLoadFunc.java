/*
 * Chooses between cached and fresh region JSON for RegionManager's load chain. It compares the
 * date stored under REGION_UPDATE_TIME with today's formatted date. A non-null cached object is
 * passed on unchanged when the stored date is today. A null object or a different date starts a
 * getRegion request through ConsigneeApi, with ErrorHandlingTransformer applied.
 */
package com.dorvanex.app.manager;

import com.google.gson.JsonObject;
import com.dorvanex.app.api.ConsigneeApi;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.model.preference.RxPreference;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.Date;

import rx.Observable;
import rx.functions.Func1;

class RegionLoadFunc implements Func1
{

    public Observable<JsonObject> fetchRegionIfStale(JsonObject old) {
        boolean isUpdateTime = Strings.isEquals(
                RxPreference.getInstance().getString(Constants.REGION_UPDATE_TIME).get(),
                Date.formatFor(new Date()));
        if (old != null && isUpdateTime) {
            return Observable.just(old);
        } else {
            return ApiFactory.createService(ConsigneeApi.class)
                    .getRegion()
                    .compose(new ErrorHandlingTransformer<JsonObject>());
        }
    }

    final RegionManager manager;

    RegionLoadFunc(RegionManager regionManager)
    {
        manager = regionManager;
    }
    @Override
    public Object call(Object arg0)
    {
        // The raw Func1 signature takes Object, so any input that is not a JsonObject fails here
        // with a ClassCastException.
        return fetchRegionIfStale((JsonObject) arg0);
    }
}
