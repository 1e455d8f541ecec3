/** Stand-in for AMap's UiSettings (com.amap.api.maps): the map is not drawn, so it has no controls or gestures to switch. */
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
