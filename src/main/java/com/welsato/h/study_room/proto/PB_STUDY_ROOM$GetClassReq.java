/*
 * Offset-paged request for the class list, plus the base header. The offset says where the page
 * starts and count how many classes to ask for; both are longs.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
获取班级列表
 */
@RpcKeep
public final class PB_STUDY_ROOM$GetClassReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long offset;
    @RpcFieldTag(id = 2)
    public long count;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
