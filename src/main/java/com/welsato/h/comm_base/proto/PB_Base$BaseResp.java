/*
 * Wraps an outcome made of a nested BaseError, a log id, and a status code, message and string map
 * under tags 11 to 13.
 */
package com.welsato.h.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Base$BaseResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public PB_Base$BaseError error;

    @RpcFieldTag(id = 2)
    public String logId;

    @RpcFieldTag(id = 11)
    @SerializedName("StatusMessage")
    public String statusMessage;

    @RpcFieldTag(id = 12)
    @SerializedName("StatusCode")
    public int statusCode;

    @RpcFieldTag(id = 13)
    @SerializedName("Extra")
    public Map<String, String> extra;



    public PB_Base$BaseResp() {
    }
}
