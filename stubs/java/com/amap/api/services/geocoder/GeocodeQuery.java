/** Stand-in for AMap's GeocodeQuery (com.amap.api.services.geocoder): an address to look up, optionally within a city. */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
