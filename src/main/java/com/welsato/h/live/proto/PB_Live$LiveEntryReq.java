/*
 * Request bean for the live entry call, carrying a grade, a request time and a time zone string
 * after the base header.
 */
package com.welsato.h.live.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Live$LiveEntryReq implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Every field here has a capitalised Gson JSON name, such as Grade.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("Grade")
    public long grade;
    @RpcFieldTag(id = 2)
    @SerializedName("ReqTime")
    public long reqTime;
    @RpcFieldTag(id = 3)
    @SerializedName("TimeZone")
    public String timeZone;

}
