/*
 * Reply with the same fields and tags as the homework-correction lock reply: currentUid at tag 1,
 * lite user info at tag 2, and the base response at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LockTutorReportResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long currentUid;

    /**
     * An object field, so it is null until set.
     */
    @RpcFieldTag(id = 2)
    public Model_User$LiteUserInfo userInfo;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LockTutorReportResp() {
    }
}
