/*
 * One page of a device user's homework: the caller sends a cursor and page size, a start and end
 * bound and a user type, then reads hasMore and newCursor from the response to request the next
 * page.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 获取孩子的作业列表
 */
@RpcKeep
public final class PB_Launcher$GetChildrenHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 分页游标
     */
    @RpcFieldTag(id = 1)
    public long cursor;
    /**
     * 分页数量
     */
    @RpcFieldTag(id = 2)
    public long limit;
    /**
     * 关联 launcher 设备 UID
     */
    @RpcFieldTag(id = 3)
    public long deviceUserId;

    /**
     * Start bound of the query window, sent as a plain long in field 4.
     */
    @RpcFieldTag(id = 4)
    public long queryStartTime;
    /**
     * End bound of the query window, field 5.
     */
    @RpcFieldTag(id = 5)
    public long queryEndTime;

    /**
     * Requester type as a raw int in field 6; the assignment request uses the same number for its
     * field of this name.
     */
    @RpcFieldTag(id = 6)
    public int launcherUserType;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
