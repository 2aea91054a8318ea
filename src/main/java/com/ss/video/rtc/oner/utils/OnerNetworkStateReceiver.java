/*
 * Listens for connectivity-change broadcasts, derives a connected flag from the active network,
 * and forwards it to the stream statistics report through the report thread of OnerThreadpool. If
 * that pool has not been started, the update is dropped.
 */
package com.ss.video.rtc.oner.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;

public class OnerNetworkStateReceiver extends BroadcastReceiver {
    public static final String TAG = "NetworkConnectChangeReceiver";
    public boolean isConnect = true;

    public OnerNetworkUtils.NetworkType sNetworkType = OnerNetworkUtils.NetworkType.UNKNOWN;

    private int getConstantNetworkType(OnerNetworkUtils.NetworkType nt) {
        // Unavailable networks map to 0. Available ones go through getType to 1 for mobile, 2 for
        // wifi, 3 to 5 for 2G to 4G, or -1 for any other type.
        return nt.isAvailable() ? getType(nt) : 0;
    }

    private int getType(OnerNetworkUtils.NetworkType nt) {
        switch (nt) {
            case MOBILE:
                return 1;
            case WIFI:
                return 2;
            case MOBILE_2G:
                return 3;
            case MOBILE_3G:
                return 4;
            case MOBILE_4G:
                return 5;
            default:
                return -1;
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            // No active network counts as disconnected; otherwise the availability of the active
            // network decides.
            if (activeNetInfo != null) {
                isConnect = activeNetInfo.isAvailable();
            } else {
                isConnect = false;
            }

            // The update runs on the report thread, or inline if this call is already on that
            // thread.
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().updateConnectionStatus(isConnect);
            });
        }
    }
}
