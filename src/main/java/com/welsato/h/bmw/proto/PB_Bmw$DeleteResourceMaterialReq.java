/*
 * Asks for resource materials to be deleted in bulk: tag 1 is a repeated list of string ids, and
 * tag 255 carries the base request, named "BaseReq" in JSON.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DeleteResourceMaterialReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> ids;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
