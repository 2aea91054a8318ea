/*
 * Request for the homework Q&A option lists; it sends no filters, only the BaseReq envelope under
 * tag 255.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetHomeworkQaOptionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * The constructor is empty, so baseReq starts null until the caller assigns it.
     */
    public PB_Activity_In$GetHomeworkQaOptionReq() {
    }

}
