// Stand-in for the map vendor's search SDK (com.amap.api.services): the answer of a forward
// geocoding, which the app never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
