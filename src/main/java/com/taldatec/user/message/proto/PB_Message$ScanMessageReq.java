/*
 * Scan request that starts at cursor, runs in the direction given by scanReverse and asks for
 * count items, with the base request at tag 255.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final  class PB_Message$ScanMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
        id = 1
    )
    public long cursor;
    /**
     * A primitive boolean, so an unset flag is false.
     */
    @RpcFieldTag(
        id = 2
    )
    public boolean scanReverse;
    @RpcFieldTag(
        id = 3
    )
    public long count;
    @SerializedName("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;
}
