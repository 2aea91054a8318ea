/*
 * Request carrying int offset and count, a status int, a needDetail flag, two repeated lists and
 * the base request at id 255. The fields are public and hold no logic, so callers set them
 * directly.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListFollowTuitionStudentReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int offset;
    @RpcFieldTag(id = 2)
    public int count;
    /**
     * A single status int sits at id 3, while a separate repeated list of status ints sits at id
     * 6.
     */
    @RpcFieldTag(id = 3)
    public int status;
    @RpcFieldTag(id = 4)
    public boolean needDetail;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> teacherIds;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> statuses;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
