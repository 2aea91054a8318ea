/*
 * Request for recommended items tied to one object id, sent together with the shared base request.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$FetchRecommendItemsReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is a primitive long, so after construction an unset id holds 0 rather than null.
     */
    @RpcFieldTag(
            id = 1
    )
    public long objId;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$FetchRecommendItemsReq() {
    }
}
