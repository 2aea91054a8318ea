/*
 * Carries image URIs as a repeated string list at wire id 1, one Model_Common$ImageXOption object
 * at id 2, a long validityMin at id 3, and the shared BaseReq at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$ImageXOption;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$SignImageWithOptionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> uris;
    @RpcFieldTag(id = 2)
    public Model_Common$ImageXOption option;
    /**
     * A primitive long, so a caller that never sets it sends 0. Nothing in this class bounds it
     * from below or above.
     */
    @RpcFieldTag(id = 3)
    public long validityMin;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
