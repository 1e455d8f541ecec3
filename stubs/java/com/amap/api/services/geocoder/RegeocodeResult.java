/** Stand-in for AMap's RegeocodeResult (com.amap.api.services.geocoder): the app only names it in a listener it never feeds. */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
