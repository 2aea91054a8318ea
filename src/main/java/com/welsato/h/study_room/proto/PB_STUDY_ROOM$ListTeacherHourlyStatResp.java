/*
 * Response holding a repeated list of TeacherHourlyStat entries, a long total and the base
 * response at id 255 under the JSON key "BaseResp".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary$TeacherHourlyStat;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListTeacherHourlyStatResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The REPEATED label on the tag marks this as a list field, and it stays null until assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Salary$TeacherHourlyStat> teacherHourlyStatList;
    @RpcFieldTag(id = 2)
    public long total;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
