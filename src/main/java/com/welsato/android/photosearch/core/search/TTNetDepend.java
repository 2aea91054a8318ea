/*
 * Supplies fixed network settings through the c_2 interface: a host suffix, an API host prefix,
 * three config server names and a service domain map, with the context taken from n.c().a(). Most
 * other callbacks do nothing or return null, 0, false or an empty map, while
 * isCronetPluginInstalled returns true.
 */
package com.welsato.android.photosearch.core.search;

import android.content.Context;
import android.location.Address;

import com.bytedance.ttnet.c_2;

import e.c.g.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class TTNetDepend implements c_2 {

    public String getCdnHostSuffix() {
        return null;
    }

    @Override
    public String getHostSuffix() {
        return "photo-app.example";
    }

    public String getApiIHostPrefix() {
        return "ib";
    }

    @Override
    public String[] getConfigServers() {
        // A new array is returned on each call, always in this fixed order.
        return new String[]{"config-a.example", "config-b.example", "config-c.example"};
    }

    public ArrayList<String> getCookieFlushPathList() {
        return null;
    }

    @Override
    public Context getContext() {
        return n.c().a();
    }

    @Override
    public int getAppId() {
        // Fixed at 0 rather than read from any configuration.
        return 0;
    }

    @Override
    public void monitorLogSend(String serviceName, JSONObject jsonData) {
    }

    @Override
    public void mobOnEvent(Context context, String event, String tag, JSONObject jsonParams) {
    }

    @Override
    public int getProviderInt(Context context, String key, int defValue) {
       return 0;
    }

    @Override
    public String getProviderString(Context context, String key, String defValue) {
       return null;
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> mapValue) {
    }

    public boolean isPrivateApiAccessEnabled() {
        return false;
    }

    @Override
    public Address getLocationAdress(Context context) {
       return null;
    }

    @Override
    public boolean isCronetPluginInstalled() {
        // Always reports the plugin as installed.
        return true;
    }

    @Override
    public void onColdStartFinish() {
    }

    @Override
    public Map<String, String> getHostReverseMap() {
        // Returns a fresh empty map on each call, so entries a caller adds do not carry over to
        // later calls.
        return new HashMap<>();
    }

    public String executeGet(int maxLength, String url) {
      return null;
    }

    public int checkHttpRequestException(Throwable throwable, String[] hostArray) {
        return 0;
    }

    public void onNetConfigUpdate(JSONObject jsonData, boolean deleteOldData) {
    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject appConfig) {
    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
        // Built anew on each call with exactly two entries, keyed httpdns and netlog.
        HashMap<String,String> map = new HashMap<>();
        map.put("httpdns","dns.example");
        map.put("netlog","netlog.example");
        return map;
    }
}
