/*
 * Request for a media homework, identified by a homework ID at tag 1 and a student user ID at tag
 * 2, plus the base request at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadMediaHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long homeworkID;

    /**
     * Both IDs are plain longs and default to 0 when left unset.
     */
    @RpcFieldTag(id = 2)
    public long studentUserID;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_STUDY_ROOM$LoadMediaHomeworkReq() {
    }
}
