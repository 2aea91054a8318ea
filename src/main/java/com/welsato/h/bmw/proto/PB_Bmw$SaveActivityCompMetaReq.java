/*
 * Request body that saves component metadata for an activity, sending the
 * Model_Bmw$ActivityCompMeta object and a repeated list of property ids it uses.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$SaveActivityCompMetaReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$ActivityCompMeta activityCompMeta;
    /**
     * Stays null when not set; Gson names it "usedPropertyIds" under its default policy.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> usedPropertyIds;

}
