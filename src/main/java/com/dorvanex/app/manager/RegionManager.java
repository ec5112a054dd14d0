/*
 * Holds the region hierarchy in a lazily created singleton: provinces, cities per province and
 * districts per city. The lists are index-aligned, so cities.get(i) belongs to provinces.get(i)
 * and districts.get(i).get(j) belongs to cities.get(i).get(j). loadRegions runs FileContentLoader
 * on an io thread, maps through JsonParser and JsonForwarder, then flatMaps into RegionLoadFunc.
 * RegionSaveAction ends the chain by calling parseRegions and saveToFile. release drops the
 * singleton and empties its lists.
 */
package com.dorvanex.app.manager;

import android.support.annotation.WorkerThread;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.model.Region;

import io.galvafen.library.rx.RxActions;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Files;
import io.galvafen.utils.util.gson.Gsons;
import io.galvafen.utils.util.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class RegionManager {
    private static volatile RegionManager instance;
    private ArrayList<Region> provinces = new ArrayList<>();
    private ArrayList<ArrayList<Region>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Region>>> districts = new ArrayList<>();
    File regionFile;
    public RegionManager() {
        final String cacheDir = AppContext.me().getFilesDir().getAbsolutePath();
        regionFile = new File(cacheDir + File.separator + "region");
    }
    //返回对象
    public static RegionManager getInstance() {
        if (instance == null) {
            synchronized (RegionManager.class) {
                if (instance == null) {
                    instance = new RegionManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null object writes nothing and leaves any old file in place; otherwise the existing file
     * is deleted before the new text is written.
     */
    final void saveToFile(JsonObject toSave) throws IOException {
        if (toSave != null) {
            if (Files.checkFileExists(regionFile.getAbsolutePath()))
                Files.deleteFiles(regionFile);
            Files.write(regionFile, toSave.toString());
        }
    }

    /**
     * While instance is non-null, getInstance returns that same object. clearData then sets the
     * field to null, so the next getInstance builds a fresh manager with empty lists.
     */
    public static void release() {
        if (instance != null) {
            RegionManager.getInstance().clearData();
        }
    }

    private Observable<JsonObject> loadRegionObservable() {
        return Observable.fromCallable(new FileContentLoader(this)).subscribeOn(Schedulers.io())
                .map(new JsonParser(this))
                .doOnNext(new JsonForwarder(this));
    }

    private void clearData() {
        instance = null;
        provinces.clear();
        cities.clear();
        districts.clear();
    }

    @WorkerThread
    public void parseRegions(JsonObject toParse) {
        provinces.clear();
        cities.clear();
        districts.clear();


        // Expects region.province["1"] as the province array, plus city and district objects keyed
        // by parent id; a missing region, province or "1" key leads to a NullPointerException.
        JsonObject regionObject = toParse.getAsJsonObject("region");
        JsonArray provinceArr = regionObject.getAsJsonObject("province").getAsJsonArray("1");
        JsonObject cityObject = regionObject.getAsJsonObject("city");
        JsonObject districtObject = regionObject.getAsJsonObject("district");
        for (int i = 0; i < provinceArr.size(); i++) {
            Region region = Gsons.fromJson(provinceArr.get(i).toString(), Region.class);
            //子集
            JsonArray cityArr = cityObject.getAsJsonArray(region.getId());
            ArrayList<Region> regions = new ArrayList<>();
            ArrayList<ArrayList<Region>> districtGroup = new ArrayList<>();
            // A province without a city array still gets empty city and district groups, so each
            // list index keeps pointing at the same province.
            for (int j = 0; cityArr != null && j < cityArr.size(); j++) {
                Region city = Gsons.fromJson(cityArr.get(j).toString(), Region.class);
                regions.add(city);
                JsonArray districtList = districtObject.getAsJsonArray(city.getId());
                ArrayList<Region> districtClass = new ArrayList<>();
                // A city without a district array is logged by name and still gets an empty list,
                // so districts.get(i).get(j) exists for every city.
                if (districtList == null) {
                    Logger.e(city.getName());
                } else {
                    for (int k = 0; k < districtList.size(); k++) {
                        Region district = Gsons.fromJson(districtList.get(k).toString(), Region.class);
                        districtClass.add(district);
                    }
                }
                districtGroup.add(districtClass);
            }
            districts.add(districtGroup);
            cities.add(regions);
            provinces.add(region);
        }
    }


    public void loadRegions() {

        // Loads only while provinces is empty; isLoaded is stricter and needs all three lists to
        // be non-empty.
        if (!Collections.isNotEmpty(provinces)) {
            // The subscription is not kept, so a running load cannot be cancelled. An error is
            // printed under the class name plus _initRegion and ends the chain.
            loadRegionObservable().flatMap(new RegionLoadFunc(this))
                    .doOnNext(new RegionSaveAction(this))
                    .subscribe(Actions.empty(), RxActions.printThrowable(RegionManager.class.getName() + "_initRegion"));
        }
    }

    public boolean isLoaded(){
        return provinces.size() != 0 && cities.size() != 0 && districts.size() != 0;
    }

    /**
     * The getters return the live lists rather than copies, so a later parse or release changes
     * what callers already hold.
     */
    public ArrayList<Region> getProvinces() {
        return provinces;
    }

    public ArrayList<ArrayList<Region>> getCities() {
        return cities;
    }

    public ArrayList<ArrayList<ArrayList<Region>>> getDistricts() {
        return districts;
    }
}
