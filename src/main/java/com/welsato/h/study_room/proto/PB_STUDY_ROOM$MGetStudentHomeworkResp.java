/*
 * Returns homework read state as two String-keyed maps, unread counts and read flags, beside the
 * base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
final public class PB_STUDY_ROOM$MGetStudentHomeworkResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * The map values are boxed, so get on an absent key returns null, not 0 or false, and callers
     * must check for null before unboxing.
     */
    @RpcFieldTag(id = 1)
    public Map<String,Long> unreadCount;

    @RpcFieldTag(id = 2)
    public Map<String,Boolean> homeworkRead;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
