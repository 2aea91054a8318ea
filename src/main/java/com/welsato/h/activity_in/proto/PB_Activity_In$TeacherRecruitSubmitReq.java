/*
 * Request that submits a teacher's recruitment details, holding the teacher id, repeated Integer
 * lists of subjects, classes and school types, a resume key string and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$TeacherRecruitSubmitReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师的id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherId;
    /**
     * 任教学科
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> subjects;
    /**
     * 任教年级
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> classes;
    /**
     * 可授课学校类型
     */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> schoolTypes;
    /**
     * 简历key
     */
    @RpcFieldTag(
            id = 5
    )
    public String resumeToskey;
    /**
     * The three lists use the REPEATED tags 2 to 4 and stay null, not empty, unless the caller
     * assigns them; the resume is sent by key, not as content.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$TeacherRecruitSubmitReq() {
    }

}
