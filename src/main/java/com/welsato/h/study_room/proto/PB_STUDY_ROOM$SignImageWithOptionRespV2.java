/*
 * Second shape of the image-signing response: it returns a list of sign-map entries instead of a
 * map. Field 1 is marked REPEATED so the RPC layer treats it as a sequence.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$UriSignMap;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$SignImageWithOptionRespV2 implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseResp"
    )
    public PB_Base$BaseResp baseResp;
    /**
     * The field has no initializer, so it is null until a decoder assigns it, and callers must
     * check it before iterating.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Room$UriSignMap> signMap;
}
