/*
 * Request message that sends a flight ID string as tag 1 and the shared base request as tag 255;
 * either field stays null unless the caller sets it.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ListABFlightVersionReq implements Serializable {

    @RpcFieldTag(id = 1)
    public String flightID;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
