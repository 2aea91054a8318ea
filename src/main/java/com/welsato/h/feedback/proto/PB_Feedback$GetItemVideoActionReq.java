/*
 * Request for action data on one video, identified by the string videoID, which Gson names
 * VideoID. It also carries the base request under RPC field id 255.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Feedback$GetItemVideoActionReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @SerializedName("VideoID")
    @RpcFieldTag(id = 1)
    public String videoID;
}
