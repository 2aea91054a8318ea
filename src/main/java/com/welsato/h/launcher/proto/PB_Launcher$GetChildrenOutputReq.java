/*
 * Paged request with the same field numbers as the homework request: cursor 1, limit 2, device
 * user 3, window bounds 4 and 5, user type 6, base request 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 获取孩子的作品和作业
 */
@RpcKeep
public final class PB_Launcher$GetChildrenOutputReq implements Serializable {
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
     * Lower bound of the query window, field 4.
     */
    @RpcFieldTag(id = 4)
    public long queryStartTime;
    /**
     * Upper bound of the query window, field 5.
     */
    @RpcFieldTag(id = 5)
    public long queryEndTime;
    /**
     * Requester type as a raw int, field 6.
     */
    @RpcFieldTag(id = 6)
    public int launcherUserType;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
