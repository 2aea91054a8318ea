/*
 * Request with three long ids (homeworkId, operatorId and ticketId) plus the base request at id
 * 255 under the JSON key "BaseReq"; each id reads 0 until set.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadClassHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long homeworkId;
    @RpcFieldTag(id = 2)
    public long operatorId;
    @RpcFieldTag(id = 3)
    public long ticketId;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
