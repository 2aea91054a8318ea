/*
 * Request with a scan type code, a cursor and a limit. Only scanType gets a snake_case JSON key;
 * cursor and limit keep their Java names.
 */
package com.welsato.h.comm_req.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_CommReq$ScanReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("scan_type")
    public int scanType;

    @RpcFieldTag(id = 2)
    public long cursor;

    @RpcFieldTag(id = 3)
    public int limit;



    public PB_CommReq$ScanReq() {
    }
}
