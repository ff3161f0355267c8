// Stand-in for the map vendor's location SDK (com.amap.api.location): hands on to the platform's
// LocationManager (GPS and network provider), whose fix the host supplies, and names the fix from
// the nearest place of the search stand-in's place list (com.amap.api.services.core.Places).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;
    private static final long TIMEOUT = 30000;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            report(fix);
        }
    };

    private final Runnable noFix = new Runnable() {
        @Override
        public void run() {
            manager.removeUpdates(updates);
            deliver(new AMapLocation(13, "定位失败，未能获得定位结果"));
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the newest last known fix at once, then (unless one fix was asked for and found)
     * each fix the providers give; with no enabled provider, or no fix within TIMEOUT, an error.
     */
    public void startLocation() {
        onDestroy();
        try {
            // Only the platform's GPS and network providers are asked here, while the vendor's SDK
            // also locates through its own network positioning service.
            List<String> providers = new ArrayList<>(manager.getProviders(true));
            providers.retainAll(Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER));
            Location last = null;
            for (String provider : providers) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
            if (last != null) {
                final Location fix = last;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(fix);
                    }
                });
                if (option.onceLocation) {
                    return;
                }
            } else {
                handler.postDelayed(noFix, providers.isEmpty() ? 0 : TIMEOUT);
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, INTERVAL, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            handler.removeCallbacks(noFix);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(new AMapLocation(12, "缺少定位权限"));
                }
            });
        }
    }

    public void onDestroy() {
        manager.removeUpdates(updates);
        handler.removeCallbacksAndMessages(null);
    }

    private void report(Location fix) {
        handler.removeCallbacks(noFix);
        if (option.onceLocation) {
            manager.removeUpdates(updates);
        }
        AMapLocation location = new AMapLocation(fix);
        // The address fields come from the nearest row of the fixed place list, however far away
        // that row is, while the vendor's SDK names the fix's own position.
        if (option.needAddress) {
            String[] place = Places.nearest(new LatLonPoint(fix.getLatitude(), fix.getLongitude()));
            location.city = place[Places.CITY];
            location.address = place[Places.PROVINCE] + place[Places.CITY] + place[Places.DISTRICT] + place[Places.ADDRESS];
            location.poiName = place[Places.NAME];
        }
        deliver(location);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
