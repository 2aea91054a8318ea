/*
 * Mutable holder for an outgoing request: url, method, headers, body, tag and a host-to-IP map.
 * headerToMultimap and setHeaderFromMultimap convert between the single-valued header map and a
 * multimap keyed by lowercase name. toString renders the headers through headersToString.
 */
package com.ss.video.rtc.oner.socket.engineio.client.protocolfactorys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
    public String url;
    public Map<String, String> headers;
    public byte[] body;
    public String reqMethod;
    public Object tag;
    public Map<String, String> host2ip;

    public byte[] getBody(){
        return body;
    }

    /**
     * Returns null for absent or empty headers. Entries are joined with no separator, so {a=1,
     * b=2} renders as "{ a:1b:2 }".
     */
    private String headersToString() {
        Map<String, String> map = getHeaders();
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{ ");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append(":");
            sb.append(entry.getValue());
        }
        sb.append(" }");
        return sb.toString();
    }

    public Map<String, String> getHeaders(){
        return headers;
    }

    public Map<String, String> getHost2ip() {
        return host2ip;
    }

    public String getReqMethod(){
        return reqMethod;
    }

    public Object getTag(){
        return tag;
    }

    public String getUrl(){
        return url;
    }

    /**
     * Returns null, not an empty map, when there are no headers. Keys are lowercased with
     * Locale.US and each list alternates the original key and its value, so "Content-Type: text"
     * becomes "content-type" -> ["Content-Type", "text"]; two names that differ only in case share
     * one four-element list.
     */
    public Map<String, List<String>> headerToMultimap(){
        if (headers == null || headers.isEmpty()) {
            return null;
        }
        Map<String, List<String>> mMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String mapKey = entry.getKey().toLowerCase(Locale.US);
            List<String> value = mMap.get(mapKey);
            if (value == null) {
                value = new ArrayList<>(2); // 0 -> k , 1 -> v , 2 -> k , 3 -> v , ...
                mMap.put(mapKey, value);
            }
            value.add(entry.getKey());
            value.add(entry.getValue());
        }
        return mMap;
    }

    public void setBody(byte[] body){
        this.body = body;
    }

    /**
     * A non-empty existing map is cleared in place, so a map handed to setHeaders earlier is
     * emptied too. A key is kept only if its lowercase form finds a list in mMap, and only that
     * list's first element is stored, so one value per name survives.
     */
    public void setHeaderFromMultimap(Map<String, List<String>> mMap) {
        if (headers == null || headers.isEmpty()) {
            headers = new TreeMap<>();
        } else {
            headers.clear();
        }
        for (Map.Entry<String, List<String>> entry : mMap.entrySet()) {
            final List<String> values = mMap.get(entry.getKey().toLowerCase(Locale.US));
            if (values != null) {
                headers.put(entry.getKey(), values.get(0));
            }
        }
    }

    public void setHeaders(Map<String, String> headers){
        this.headers = headers;
    }

    public void setHost2ip(Map<String, String> host2ip) {
        this.host2ip = host2ip;
    }

    public void setReqMethod(String reqMethod){
        this.reqMethod = reqMethod;
    }

    public void setTag(Object tag){
        this.tag = tag;
    }

    public void setUrl(String url){
        this.url = url;
    }

    @Override
    public String toString() {
        return "Request{" +
                "url='" + url + '\'' +
                ", reqMethod='" + reqMethod + '\'' +
                ", headers=" + headersToString() +
                ", body=" + (body == null ? "null" : body.toString()) +
                ", tag=" + tag +
                '}';
    }
}
