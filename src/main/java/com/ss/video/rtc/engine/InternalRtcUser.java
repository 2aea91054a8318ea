/*
 * Holds a user id and its metadata string, and native code builds it through create. toString
 * quotes both fields, so userId a and metaData b print as InternalRtcUser{userId='a',
 * metaData='b'}.
 */
package com.ss.video.rtc.engine;

import com.evrilix.base.CalledByNative;

public class InternalRtcUser {
    public String userId;
    public String metaData;

    public InternalRtcUser(String userId, String metaData) {
        this.userId = userId;
        this.metaData = metaData;
    }


    @CalledByNative
    public static InternalRtcUser create(String userId, String metaData) {
        return new InternalRtcUser(userId, metaData);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalRtcUser{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", metaData='").append(metaData).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
