/** Stand-in for AMap's Marker (com.amap.api.maps.model): a marker kept by the undrawn map, with its title, snippet and position. */
package com.amap.api.maps.model;

public final class Marker {
    private final String title;
    private final String snippet;
    private final LatLng position;

    public Marker(MarkerOptions options) {
        title = options.title;
        snippet = options.snippet;
        position = options.position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The info window and the drop animation would be drawn by the renderer; there is none here. */
    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    public void startAnimation() {
    }
}
