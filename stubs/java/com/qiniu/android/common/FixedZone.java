/** Stand-in for Qiniu's FixedZone (com.qiniu.android.common): a named storage region. */
package com.qiniu.android.common;

public class FixedZone extends Zone {
    public static final FixedZone zone1 = new FixedZone("z1");

    private final String name;

    FixedZone(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
