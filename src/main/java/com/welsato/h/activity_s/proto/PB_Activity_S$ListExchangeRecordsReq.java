/*
 * Request body for one page of exchange records, passing a long cursor and an int limit with the
 * base request.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$ListExchangeRecordsReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Tag 1 is a long, so cursor values beyond int range pass through.
     */
    @RpcFieldTag(
        id = 1
    )
    public long cursor;
    @RpcFieldTag(
        id = 2
    )
    public int limit;

}
