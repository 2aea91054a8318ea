/*
 * Request message with no payload beyond the PB_Base$BaseReq header, carried at tag id 255 and
 * named "BaseReq" in JSON through Gson's @SerializedName.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ApplyAppPermissionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ApplyAppPermissionReq() {
    }
}
