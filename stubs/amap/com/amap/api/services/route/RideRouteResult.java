// Stand-in for the map vendor's search SDK (com.amap.api.services): the answer of a riding route
// search, which the app never asks for.
package com.amap.api.services.route;

public class RideRouteResult {
}
