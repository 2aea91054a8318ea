/*
 * Click report naming a banner, an image and a material by long ids, with a string form of the
 * material id at tag 4.
 */
package com.taldatec.user.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$ReportBannerClickReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long bannerId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 2)
    public long imageId;
    /**
     * materialId and materialIdStr are separate fields, and the class keeps no link between them,
     * so a sender may set either one or both.
     */
    @RpcFieldTag(id = 3)
    public long materialId;
    @RpcFieldTag(id = 4)
    public String materialIdStr;

    public PB_Ops$ReportBannerClickReq() {
    }
}
