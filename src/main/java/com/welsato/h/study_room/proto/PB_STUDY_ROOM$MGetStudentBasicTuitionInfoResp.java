/*
 * Returns one page of per-student tuition records, with a total count and the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentBasicTuitionInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MGetStudentBasicTuitionInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$StudentBasicTuitionInfo> tuitionInfoList;

    /**
     * The total is a separate long from the list, so its value need not equal
     * tuitionInfoList.size(), and it reads 0 when unset.
     */
    @RpcFieldTag(id = 2)
    public long total;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
