/*
 * Request for one page of messages for a class and a user. The cursor marks where to resume, and
 * count is the page size asked for. The appId and the shared base header travel alongside.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$FetchMessageReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long classId;
    @RpcFieldTag(id = 2)
    public long uid;
    @RpcFieldTag(id = 3)
    public long cursor;
    @RpcFieldTag(id = 4)
    public int count;
    @RpcFieldTag(id = 5)
    public int appId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
