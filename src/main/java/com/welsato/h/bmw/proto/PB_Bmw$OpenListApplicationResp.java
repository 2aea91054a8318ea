/*
 * Reply to the application listing call, returning the base response and a repeated list of
 * application models from the same package.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$OpenListApplicationResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Null until assigned; each element is a Model_Bmw$Application, and tag id 1 must not collide
     * with 255.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$Application> applications;

}
