/*
 * Response message returning a list of DoubtDescription entries under tag 1, plus the shared base
 * response at tag 255 under the JSON key "BaseResp".
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$DoubtDescription;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tutor$GetDoubtListResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Marked REPEATED, so each list element is its own entry under tag 1; the field stays null
     * until something assigns it, so check it before iterating.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tutor$DoubtDescription> doubtDescList;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
