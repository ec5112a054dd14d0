package com.dorvanex.app.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import io.galvafen.utils.util.log.Logger;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class LocationHelper {

    public static LatLng lastLatLng;
    public static String lastAddress;
    private static volatile LocationHelper instance;
    private Subject<LatLng, LatLng> locationSubject;
    private LocationClient locationClient;
    private BaiduLocationListener locationListener;
    private LocationClientOption locationOption;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private void initClient(Context context) {
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(context);
        locationListener = new BaiduLocationListener();
        locationClient.registerLocationListener(locationListener);
        locationOption = new LocationClientOption();
        locationOption.setTimeOut(10000);
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02，设置返回的定位结果坐标系
        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIgnoreKillProcess(false);
        locationOption.setScanSpan(0);// 设置定时定位的时间间隔。单位ms,0为仅定位一次


        locationClient.setLocOption(locationOption);
    }

    public Subject<LatLng, LatLng> startLocating(Context context) {
        initClient(context);
        locationSubject = new SerializedSubject<>(PublishSubject.<LatLng>create());
        locationClient.start();
        return locationSubject;
    }

    private class BaiduLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Logger.d(bdLocation.getLocationDescribe());
            Logger.d(bdLocation.getLocType());
            Logger.d(bdLocation.getLocTypeDescription());
            Logger.d(bdLocation.getLatitude());
            Logger.d(bdLocation.getLongitude());
            locationClient.stop();

            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeOffLineLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                LocationHelper.lastLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                LocationHelper.lastAddress = bdLocation.getLocationDescribe();
                locationSubject.onNext(lastLatLng);
            } else {
                locationSubject.onError(new Throwable(bdLocation.getLocationDescribe()));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
