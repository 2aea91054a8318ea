/*
 * Request carrying a lecture id and a room id, both longs at tags 1 and 2, with the common base
 * parameters at tag 255.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$ExitTorneLorShareInfoReq implements Serializable {

    /**
     * A fixed serialVersionUID of 0 keeps Java serialization from deriving the id from the field
     * layout, so adding a field does not by itself change the id.
     */
    public static final long serialVersionUID = 0;

    /**
     * 课程Id
     */
    @RpcFieldTag(
            id = 1
    )
    public long lectureId;
    /**
     * 房间Id
     */
    @RpcFieldTag(
            id = 2
    )
    public long roomId;
    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

}
