/*
 * Final step of RegionManager's load chain: parses the region JSON into the manager's lists,
 * writes it to the region file and stamps today's date under REGION_UPDATE_TIME, which
 * RegionLoadFunc checks before reusing the cached JSON.
 */
package com.dorvanex.app.manager;

import com.google.gson.JsonObject;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.model.preference.RxPreference;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.Date;

import java.io.IOException;

import rx.functions.Action1;

class RegionSaveAction implements Action1
{
    final RegionManager manager;
    RegionSaveAction(RegionManager regionManager)
    {
        manager = regionManager;
    }
    public void onRegionLoaded(JsonObject jsonObject) {
        manager.parseRegions(jsonObject);
        try {
            manager.saveToFile(jsonObject);
            // The date is stored only after the file write succeeds. An IOException skips it, so
            // the next load fetches again even though the lists were already parsed.
            if (!Strings.isEquals(RxPreference.getInstance().getString(Constants.REGION_UPDATE_TIME).get(), Date.formatFor(new Date())))
                RxPreference.getInstance().getString(Constants.REGION_UPDATE_TIME).set(Date.formatFor(new Date()));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void call(Object arg0)
    {
        onRegionLoaded((JsonObject) arg0);
    }
}
