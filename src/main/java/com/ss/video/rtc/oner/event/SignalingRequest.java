/*
 * Holds one outgoing signaling call: a room, one of the signaling names defined here, a JSON
 * payload and an Ack. It is built through Builder, which stamps the creation time.
 */
package com.ss.video.rtc.oner.event;

import com.ss.video.rtc.oner.socket.client.Ack;

import org.json.JSONObject;

public class SignalingRequest {
  static final public String REPORT = "report";
  static final public String JOIN_ROOM = "joinRoom";
  static final public String LEAVE_ROOM = "leaveRoom";
  static final public String GET_RTC_SERVICE = "getRTCService";
  static public Builder builder(){
    return new Builder();
  }
  public String roomId;
  public String signaling;
  public JSONObject message;
  public Ack ack;
  public long time;

  @Override
  public String toString(){
    // roomId and ack are left out.
    return "SignalingRequest{" +
      "signaling='" + signaling + '\'' +
      ", message=" + message +
      ", time=" + time +
      '}';
  }

  public static class Builder{
    public String roomId;
    public String signaling;
    public JSONObject message;
    public Ack ack;

    public Builder setRoomId(String roomId){
      this.roomId = roomId;
      return this;
    }

    public Builder setSignaling(String signaling){
      this.signaling = signaling;
      return this;
    }

    public Builder setMessage(JSONObject message){
      this.message = message;
      return this;
    }

    public Builder setAck(Ack ack){
      this.ack = ack;
      return this;
    }

    /**
     * The time is taken at build, not when the request is sent. The builder keeps its fields, so
     * each further build gives a new request with the same values and a fresh time.
     */
    public SignalingRequest build(){
      SignalingRequest request = new SignalingRequest();
      request.roomId = roomId;
      request.signaling = signaling;
      request.message = message;
      request.ack = ack;
      request.time = System.currentTimeMillis();
      return request;
    }
  }

}
