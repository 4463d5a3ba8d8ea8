// Stand-in for AMap location's listener: receives the client's fix on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
