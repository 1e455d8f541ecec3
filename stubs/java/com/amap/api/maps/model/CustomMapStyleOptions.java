/** Stand-in for AMap's CustomMapStyleOptions (com.amap.api.maps.model): a map style, which the undrawn map does not use. */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    public CustomMapStyleOptions setEnable(boolean enable) {
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String path) {
        return this;
    }
}
