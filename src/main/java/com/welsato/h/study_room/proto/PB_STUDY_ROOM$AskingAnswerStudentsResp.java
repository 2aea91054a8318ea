/*
 * Response message returning a list of Model_Study_Room$AskingAnswerStudent entries plus the base
 * response header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AskingAnswerStudent;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$AskingAnswerStudentsResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The REPEATED label marks id 1 as a list field; the reference is null until assigned, so
     * callers should check for null as well as an empty list before iterating.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Room$AskingAnswerStudent> students;

    public PB_STUDY_ROOM$AskingAnswerStudentsResp() {
    }

}
