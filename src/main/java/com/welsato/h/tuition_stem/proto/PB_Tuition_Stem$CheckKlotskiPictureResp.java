/*
 * Response message for a klotski picture check, with a boolean isMatch at tag 1 and the shared
 * base response at tag 255, each bound to its wire tag by RpcFieldTag.
 */
package com.welsato.h.tuition_stem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Stem$CheckKlotskiPictureResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public boolean isMatch;
    /**
     * Gson reads and writes this field under the JSON key "BaseResp", the same key the selling
     * response uses.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Stem$CheckKlotskiPictureResp() {
    }
}
