/** Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): a marker icon, a bitmap or a view, kept but not drawn. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final Object image;

    BitmapDescriptor(Object image) {
        this.image = image;
    }
}
