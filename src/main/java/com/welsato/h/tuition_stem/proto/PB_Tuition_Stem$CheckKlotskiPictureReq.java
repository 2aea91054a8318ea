/*
 * Request message for a klotski picture check: a string imageData at tag 1, a needCrop flag at tag
 * 2, a list of expected layouts at tag 3, and the shared base request at tag 255.
 */
package com.welsato.h.tuition_stem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Stem$CheckKlotskiPictureReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public String imageData;
    @RpcFieldTag(
            id = 2
    )
    public boolean needCrop;
    /**
     * The REPEATED label marks tag 3 as a list field, so expectLayouts may hold zero or more
     * strings.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> expectLayouts;
    /**
     * Gson uses the key "BaseReq" here, unlike the "Base" key on the selling request.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Stem$CheckKlotskiPictureReq() {
    }
}
