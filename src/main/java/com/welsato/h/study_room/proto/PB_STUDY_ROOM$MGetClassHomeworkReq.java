/*
 * Request listing homework ids as a repeated long list at tag 1, a single long ticketId at tag 2,
 * and the base request at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$MGetClassHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> homeworkIds;

    /**
     * A scalar long, so it stays 0 unless set.
     */
    @RpcFieldTag(id = 2)
    public long ticketId;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_STUDY_ROOM$MGetClassHomeworkReq() {
    }
}
