/*
 * Turns JSON from an HTTP reply or a signaling message into a provider-update event that wraps a
 * GetRtcServiceResponse, which the constructor creates so the factories can fill it in place. Both
 * factories read the same required and optional fields and decode appSign, then pass the response
 * and the source JSON to GetRtcServiceResponse.parseConfigPolicy. Only fromSignaling also reads
 * roomTokens.
 */
package com.ss.video.rtc.oner.event;

import com.ss.video.rtc.oner.onerengineimpl.GetRtcServiceResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnUpdateProviderEvent {
  public enum Type {
    UPDATE, HTTP_REQUEST
  }

  public GetRtcServiceResponse response;

  public OnUpdateProviderEvent() {
    response = new GetRtcServiceResponse();
  }

  /**
   * UPDATE when built by fromSignaling and HTTP_REQUEST when built by fromHttpResponse; the bare
   * constructor leaves it null.
   */
  public Type type;

  /**
   * Parses each top-level key's value as a response. A value that is not an object reaches
   * GetRtcServiceResponse.fromSignaling as null, and an empty object yields an empty map.
   */
  public static Map<String,GetRtcServiceResponse> JsonToRoomMap(JSONObject object){
    Map<String,GetRtcServiceResponse> rtn=new HashMap<>();
    Iterator<String> keys=object.keys();
    while(keys.hasNext()){
      String key = keys.next();
      rtn.put(key,GetRtcServiceResponse.fromSignaling(object.optJSONObject(key)));
    }
    return rtn;
  }

  public static OnUpdateProviderEvent fromHttpResponse(JSONObject jsonObject) throws JSONException {
    OnUpdateProviderEvent event = new OnUpdateProviderEvent();
    event.type = OnUpdateProviderEvent.Type.HTTP_REQUEST;
    // getString throws JSONException if any of these five keys is missing, so no event is
    // returned; message and groupRoomID fall back to null.
    event.response.provider = jsonObject.getString("provider");
    event.response.token = jsonObject.getString("token");
    event.response.appID = jsonObject.getString("appID");
    event.response.roomID = jsonObject.getString("roomID");
    event.response.userID = jsonObject.getString("userID");
    event.response.message = jsonObject.optString("message",null);
    event.response.groupRoomID = jsonObject.optString("groupRoomID",null);
    String appSignString = jsonObject.optString("appSign",null);
    // An empty or absent appSign leaves sign unset. Each comma-separated entry loses its first two
    // characters, and the rest is read as hex and narrowed to a byte, so "0x1f,0xa0" gives 31 and
    // -96. Entries are not trimmed, so "0x1f, 0xa0" makes parseInt throw NumberFormatException.
    if(null!=appSignString&&appSignString.length()>0){
      String[] sign =appSignString.split(",");
      event.response.sign = new byte[sign.length];
      for(int i=0;i<sign.length;++i) {
        event.response.sign[i]=(byte)Integer.parseInt(sign[i].substring(2),16);
      }
    }
    GetRtcServiceResponse.parseConfigPolicy(event.response,jsonObject);
    return event;
  }

  public static OnUpdateProviderEvent fromSignaling(JSONObject jsonObject) throws JSONException{
    OnUpdateProviderEvent event = new OnUpdateProviderEvent();
    event.type = OnUpdateProviderEvent.Type.UPDATE;
    event.response.provider = jsonObject.getString("provider");
    event.response.token = jsonObject.getString("token");
    event.response.appID = jsonObject.getString("appID");
    event.response.roomID = jsonObject.getString("roomID");
    event.response.userID = jsonObject.getString("userID");
    event.response.message = jsonObject.optString("message",null);
    event.response.groupRoomID = jsonObject.optString("groupRoomID",null);
    // Only this path reads roomTokens; when it is absent, roomTokens is left as the new response
    // started.
    JSONObject jsonRoomTokensObject =jsonObject.optJSONObject("roomTokens");
    if(null!=jsonRoomTokensObject){
      event.response.roomTokens=JsonToRoomMap(jsonRoomTokensObject);
    }
    String appSignString = jsonObject.optString("appSign",null);
    if(null!=appSignString && appSignString.length()>0){
      String[] sign =appSignString.split(",");
      event.response.sign = new byte[sign.length];
      for(int i=0;i<sign.length;++i){
        event.response.sign[i]=(byte)Integer.parseInt(sign[i].substring(2),16);
      }
    }
    GetRtcServiceResponse.parseConfigPolicy(event.response,jsonObject);
    return event;
  }

  @Override
  public String toString() {
    // Prints only provider, token and the three IDs; message, groupRoomID, sign and roomTokens are
    // left out.
    return "OnUpdateProviderEvent{" +
        "provider='" + response.provider+ '\'' +
        ", token='" + response.token + '\'' +
        ", appId='" + response.appID + '\'' +
        ", roomId='" + response.roomID + '\'' +
        ", userId='" + response.userID + '\'' +
        '}';
  }
}
