package com.velvalix.frame.jalvonia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvalix.frame.jalvonia.event.WifiStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

import app.jalvonia.util.FileUtil;

/**
 * The video page's network watcher: on every network or Wi-Fi change it posts a
 * WifiStateChangeEvent (state 0) saying whether a network is connected.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new WifiStateChangeEvent(FileUtil.isNetworkConnected(context)));
    }
}
