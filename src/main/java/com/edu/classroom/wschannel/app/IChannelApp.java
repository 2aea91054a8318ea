/*
 * A read-only view of a channel app's ids, version, device, token, signature, type, extra text and
 * URL list, which can be passed in a Parcel.
 */
package com.edu.classroom.wschannel.app;

import android.os.Parcelable;

import java.util.List;

public interface IChannelApp extends Parcelable {
    int getAppId();

    int getAppVersion();

    int getChannelId();

    String getDeviceId();

    String getExtra();

    String getSignature();

    String getToken();

    int getType();

    List<String> getUrls();
}
