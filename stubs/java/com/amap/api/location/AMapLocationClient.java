/**
 * Stand-in for the AMap location SDK (com.amap.api.location), which needs AMap's servers and a device: startLocation()
 * reports one fix on the main looper, taken from the system properties hnh.location ("lat,lon"), hnh.city,
 * hnh.citycode, hnh.province and hnh.address (see AMapLocation), and, unless the option asks for one fix only,
 * reports again every interval.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation());
            }
            if (!option.onceLocation) {
                mainHandler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        mainHandler.post(report);
    }
}
