/*
 * Describes a paged scan: a scan kind, a cursor position and a page limit, all numeric, with
 * cursor a long and the other two ints.
 */
package com.dalrivo.q.speechsdk.comm_req.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_CommReq$ScanReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Only this field's JSON key, scan_type, differs from its Java name.
     */
    @RpcFieldTag(
            id = 1
    )
    @SerializedName("scan_type")
    public int scanType;
    @RpcFieldTag(
            id = 2
    )
    public long cursor;
    @RpcFieldTag(
            id = 3
    )
    public int limit;

    public PB_CommReq$ScanReq() {
    }
}
