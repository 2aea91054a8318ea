/*
 * Carries a query for teacher course records over wire ids 1 to 8, plus BaseReq at id 255. It
 * matches the student course record query field for field, except that id 3 holds a phone string
 * instead of sn.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ScanTeacherCourseRecordReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int offset;
    @RpcFieldTag(id = 2)
    public int count;
    /**
     * Like nickName, this string stays null when not set, while the numeric filters beside it
     * default to 0.
     */
    @RpcFieldTag(id = 3)
    public String phone;
    @RpcFieldTag(id = 4)
    public String nickName;
    @RpcFieldTag(id = 5)
    public long classId;
    @RpcFieldTag(id = 6)
    public long orgId;
    @RpcFieldTag(id = 7)
    public long startTime;
    @RpcFieldTag(id = 8)
    public long endTime;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
