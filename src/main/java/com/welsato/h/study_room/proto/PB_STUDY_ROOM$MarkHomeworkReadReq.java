/*
 * Marks homework as read, passing the ids as a repeated list at tag 1 beside the base request.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MarkHomeworkReadReq implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * The name is singular, but the field is a list, so one request can carry several ids.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> homeworkId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
