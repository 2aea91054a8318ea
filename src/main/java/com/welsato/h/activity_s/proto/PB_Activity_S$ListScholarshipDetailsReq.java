/*
 * Request body for one page of scholarship details, sending a long cursor and an int limit with
 * the base request.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$ListScholarshipDetailsReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
        id = 1
    )
    public long cursor;
    /**
     * Cursor is tag 1 and limit tag 2, the same layout as the exchange records request.
     */
    @RpcFieldTag(
        id = 2
    )
    public int limit;

}
