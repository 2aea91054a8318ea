/*
 * Asks for student homework state, naming the students by a repeated list of uids at tag 1 and
 * passing a long date at tag 2.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MGetStudentHomeworkReq implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> studentUid;
    /**
     * This class fixes no unit or format for the date, and an unset date is 0.
     */
    @RpcFieldTag(id = 2)
    public long date;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
