/*
 * Request that combines a class id, an org id, a date and a long offset and count with three
 * repeated filters: subject ints, student ids and homework status ints. The base request sits at
 * id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListOnDayClassHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long classId;
    @RpcFieldTag(id = 2)
    public long offset;
    @RpcFieldTag(id = 3)
    public long count;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subject;
    @RpcFieldTag(id = 5)
    public long orgId;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> studentIds;
    /**
     * Field ids 1 to 8 are used in sequence, and id 255 holds the base request, so any added field
     * needs an unused id.
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> homeworkStatus;
    @RpcFieldTag(id = 8)
    public long dateSec;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
