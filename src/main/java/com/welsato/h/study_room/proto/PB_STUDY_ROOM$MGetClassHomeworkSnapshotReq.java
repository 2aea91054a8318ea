/*
 * Asks for homework snapshots by id, sending a repeated list of homework ids at tag 1 and the
 * common base request at tag 255 under the Gson key "BaseReq".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MGetClassHomeworkSnapshotReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * The elements are boxed Long, and the list is null, not empty, on a fresh instance.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> homeworkIds;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
