// Stand-in for AMap location's client. There is no location device here: the client reports the
// place a run or test set with setPlace. startLocation reports it once to the listener on the
// main thread, unless stopLocation comes first; with no place set it reports nothing (no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile AMapLocation place;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Sets the place later fixes report; a null province, city and district clear it. */
    public static void setPlace(String province, String city, String district) {
        place = province == null && city == null && district == null ? null
                : new AMapLocation(province, city, district);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final AMapLocation fix = place;
        if (fix == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
