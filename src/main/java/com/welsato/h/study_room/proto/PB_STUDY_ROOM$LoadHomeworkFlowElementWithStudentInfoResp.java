/*
 * Same flow-element reply as the plain variant, extended with the student's lite user info at tag
 * 2; tag 255 keeps the base response, so tags 3 to 254 are unused here.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElement;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadHomeworkFlowElementWithStudentInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Room$HomeworkFlowElement element;

    /**
     * The peer matches this field by tag id 2, so the id, not the field name, has to stay in step
     * with it.
     */
    @RpcFieldTag(id = 2)
    public Model_User$LiteUserInfo userInfo;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadHomeworkFlowElementWithStudentInfoResp() {
    }
}
