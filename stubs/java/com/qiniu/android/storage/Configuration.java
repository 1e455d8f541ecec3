/** Stand-in for Qiniu's Configuration (com.qiniu.android.storage): keeps the upload settings; the stand-in uses the timeouts. */
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {
    final int chunkSize;
    final int putThreshold;
    final int connectTimeout;
    final boolean useHttps;
    final int responseTimeout;
    final Zone zone;

    private Configuration(Builder builder) {
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        connectTimeout = builder.connectTimeout;
        useHttps = builder.useHttps;
        responseTimeout = builder.responseTimeout;
        zone = builder.zone;
    }

    public static class Builder {
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private int connectTimeout = 10;
        private boolean useHttps = true;
        private int responseTimeout = 60;
        /**
         * Left unset, the zone stays null here, while Qiniu's builder falls back to an automatic
         * zone (AutoZone).
         */
        private Zone zone;

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder putThreshhold(int size) {
            putThreshold = size;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
