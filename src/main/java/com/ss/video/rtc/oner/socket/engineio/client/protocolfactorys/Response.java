/*
 * Mutable holder for a received response: the request it answers, protocol, status code, message,
 * headers, body, content type and send and receive timestamps. Header handling mirrors Request.
 * headerToMultimap builds a case-insensitive multimap of alternating original key and value, and
 * setHeaderFromMultimap fills the single-valued map from the first element of each list.
 * WebSocketImpl fills it through its setters when converting a handshake response.
 */
package com.ss.video.rtc.oner.socket.engineio.client.protocolfactorys;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class Response {
    public Request request;
    public Protocol protocol;                  //协议类型
    public int code;                           //响应码 ,例如200
    public String message;                     //一般用在状态异常的情况下注明异常原因
    public Map<String,String> headers;         //类似Header
    public byte[] body;                        //类似{"method":"create","data":{"device_id":183332}}
    public String contentType;                 //例如: application/json
    /**
     * Both timestamps are copied as given by the converter; nothing here checks that received is
     * not earlier than sent.
     */
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public byte[] getBody(){
        return body;
    }

    /**
     * Gives null when there are no headers, and joins entries with no separator between them.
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

    public int getCode(){
        return code;
    }

    public String getContentType(){
        return contentType;
    }

    public Map<String, String> getHeaders(){
        return headers;
    }

    public String getMessage(){
        return message;
    }

    public Protocol getProtocol(){
        return protocol;
    }

    public long getReceivedResponseAtMillis(){
        return receivedResponseAtMillis;
    }

    public Request getRequest(){
        return request;
    }

    public long getSentRequestAtMillis(){
        return sentRequestAtMillis;
    }

    /**
     * Returns null for no headers. A header "Set-Cookie: a" becomes "set-cookie" -> ["Set-Cookie",
     * "a"], and names that differ only in case are merged into one list.
     */
    public Map<String, List<String>> headerToMultimap() {
        if(headers == null || headers.isEmpty()){
            return null;
        }
        Map<String,List<String>> mMap = new TreeMap<String,List<String>>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String mapKey = entry.getKey().toLowerCase(Locale.US);
            List<String> value = mMap.get(mapKey);
            if (value == null) {
                value = new ArrayList<String>(2);// 0 -> k , 1 -> v , 2 -> k , 3 -> v , ...
                mMap.put(mapKey, value);
            }
            value.add(entry.getKey());
            value.add(entry.getValue());
        }
        return mMap;
    }

    /**
     * Only exactly 200 counts: 204 or 101 both give false.
     */
    public boolean isSuccessful(){
        return code == 200;
    }

    public void setBody(byte[] body){
        this.body = body;
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setContentType(String contentType){
        this.contentType = contentType;
    }

    /**
     * Reuses and clears a non-empty existing headers map, otherwise it starts a new TreeMap. For
     * each entry it keeps the first element of the list found under the lowercased key, and skips
     * the entry when no list is found.
     */
    public void  setHeaderFromMultimap(Map<String, List<String>> mMap) {
        if(headers == null || headers.isEmpty()){
            headers = new TreeMap<String,String>();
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

    public void setMessage(String message){
        this.message = message;
    }

    public void setProtocol(Protocol protocol){
        this.protocol = protocol;
    }

    public void setReceivedResponseAtMillis(long receivedResponseAtMillis){
        this.receivedResponseAtMillis = receivedResponseAtMillis;
    }

    public void setRequest(Request request){
        this.request = request;
    }

    public void setSentRequestAtMillis(long sentRequestAtMillis){
        this.sentRequestAtMillis = sentRequestAtMillis;
    }

    @Override
    public String toString(){
        // Requires request and protocol to be non-null, since both are dereferenced; body is
        // appended as an array reference.
        return "Response{" +
                "request=" + request.toString() +
                ", protocol=" + protocol.toString() +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", headers=" + headersToString() +
                ", body=" + body +
                ", sentRequestAtMillis=" + sentRequestAtMillis +
                ", receivedResponseAtMillis=" + receivedResponseAtMillis +
                '}';
    }
}
