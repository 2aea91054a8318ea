/*
 * Holds a single integer mix type for a live session, set through the constructor, the setter or
 * the nested Builder, where it stays 0 unless setMixType is called.
 */
package com.ss.video.rtc.oner.live;

public class LiveInfo {
    public int mixType = 0;

    public class LiveInfoBuilder{
        public int mixType;
    }

    public static class Builder {
        public int mixType = 0;

        public Builder setMixType(int mixType) {
            this.mixType = mixType;
            return this;
        }

        /**
         * The builder's int is copied at build time, so later setMixType calls on the same builder
         * leave instances already built unchanged.
         */
        public LiveInfo build() {
            return new LiveInfo(this);
        }
    }

    public LiveInfo(int mixType) {
        this.mixType = mixType;
    }

    public LiveInfo(Builder builder) {
        this.mixType = builder.mixType;
    }

    public int getMixType() {
        return mixType;
    }

    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public String toString() {
        return "LiveInfo{" +
                "mixType=" + mixType +
                '}';
    }
}
