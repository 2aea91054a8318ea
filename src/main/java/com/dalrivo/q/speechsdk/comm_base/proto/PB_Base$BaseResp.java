/*
 * Groups a response's outcome: an optional nested error record, a log id string, a status message
 * and code, and a string-to-string map of extras.
 */
package com.dalrivo.q.speechsdk.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Base$BaseResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is a reference field, so it stays null when the payload leaves it out; check it before
     * reading the error's fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public PB_Base$BaseError error;
    @RpcFieldTag(
            id = 2
    )
    public String logId;
    /**
     * The ids jump from 2 to 11, and these three fields use capitalized JSON keys instead of their
     * camelCase Java names.
     */
    @RpcFieldTag(
            id = 11
    )
    @SerializedName("StatusMessage")
    public String statusMessage;
    @RpcFieldTag(
            id = 12
    )
    @SerializedName("StatusCode")
    public int statusCode;
    @RpcFieldTag(
            id = 13
    )
    @SerializedName("Extra")
    public Map<String, String> extra;

    public PB_Base$BaseResp() {
    }
}
