/*
 * Request for a popular PDF list, sized by an int count, with BaseReq on tag 255.
 */
package com.welsato.h.pdf.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_PDF$GetPopularPDFListReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Zero is the Java default when unset, and nothing in this class clamps the value.
     */
    @RpcFieldTag(id = 1)
    public int count;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
