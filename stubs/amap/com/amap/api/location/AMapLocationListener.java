// Stand-in for the map vendor's location SDK (com.amap.api.location): hears each fix or error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
