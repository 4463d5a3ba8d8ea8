package com.talrenor.smartwife.framework.base;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.support.framework.base.TitleActivity;

/**
 * Activity that can ask for the device's location. Call initLocation once, then startLocation;
 * fixes arrive in onLocationChanged until stopLocation.
 */
public abstract class BaseLocationActivity extends TitleActivity implements AMapLocationListener {
    private AMapLocationClient locationClient;

    /**
     * 初始化定位
     */
    protected void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
    }

    /**
     * 开始定位
     */
    protected void startLocation() {
        locationClient.startLocation();
    }

    /**
     * 停止定位。Does nothing before initLocation.
     */
    protected void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
