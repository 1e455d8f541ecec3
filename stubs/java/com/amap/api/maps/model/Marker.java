/** Stand-in for AMap's Marker (com.amap.api.maps.model): a marker kept by the undrawn map, with its title, snippet, position and icon. */
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final String title;
    private final String snippet;
    private final LatLng position;
    private final List<Marker> onMap;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options, List<Marker> onMap) {
        title = options.title;
        snippet = options.snippet;
        position = options.position;
        icon = options.icon;
        this.onMap = onMap;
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

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Takes the marker off the map it was added to. */
    public void remove() {
        onMap.remove(this);
    }
}
