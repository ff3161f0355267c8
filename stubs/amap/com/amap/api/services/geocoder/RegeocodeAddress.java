// Stand-in for the map vendor's search SDK (com.amap.api.services): the address of a listed place
// (core.Places), which has no township or neighbourhood.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Places;

public class RegeocodeAddress {
    private final String[] place;

    RegeocodeAddress(String[] place) {
        this.place = place;
    }

    public String getProvince() {
        return place[Places.PROVINCE];
    }

    public String getCity() {
        return place[Places.CITY];
    }

    public String getDistrict() {
        return place[Places.DISTRICT];
    }

    public String getTownship() {
        return "";
    }

    public String getNeighborhood() {
        return "";
    }

    public String getFormatAddress() {
        return getProvince() + getCity() + getDistrict() + place[Places.ADDRESS];
    }
}
