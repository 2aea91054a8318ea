/*
 * Response message returning a list of Model_Bmw$Activity at tag 1, a Model_Bmw$SearchInfo at tag
 * 2 and the PB_Base$BaseResp header at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$DebugListActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * REPEATED label: each list element is sent as a separate value of field 1.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$Activity> activityList;
    @RpcFieldTag(
            id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$DebugListActivityResp() {
    }
}
