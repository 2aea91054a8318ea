/*
 * Response with three repeated I32Option lists, for subjects, grades and schools, plus the
 * BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$I32Option;

import java.io.Serializable;
import java.util.List;

/**
 * TeacherRecruitSubmitReq sends repeated Integer lists for subjects, classes and school types, the
 * same three dimensions offered here.
 */
@RpcKeep
public final class PB_Activity_In$GetTeacherRecruitOptionResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$I32Option> subjects;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$I32Option> grades;
    /**
     * The third list here is schools, while GetHomeworkQaOptionResp puts sections at the same tag
     * 3.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$I32Option> schools;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetTeacherRecruitOptionResp() {
    }
}
