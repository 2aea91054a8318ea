/*
 * Paged response of a teacher's revenue details, holding the teacher's id, a total count, a
 * repeated list of detail entries, a hasMore flag and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkDetailRevenueInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are declared out of tag order, with total (3) before the list (2); this does not matter,
 * because tags rather than position identify them.
 */
@RpcKeep
public final class PB_Activity_In$HomeworkQaTeacherDetailRevenueResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherUid;
    /**
     * 收益明细总数
     */
    @RpcFieldTag(
            id = 3
    )
    public int total;
    /**
     * 收益明细列表
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$HomeworkDetailRevenueInfo> detailRevenueInfos;
    /**
     * 是否有更多
     */
    @RpcFieldTag(
            id = 4
    )
    public boolean hasMore;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$HomeworkQaTeacherDetailRevenueResp() {
    }

}
