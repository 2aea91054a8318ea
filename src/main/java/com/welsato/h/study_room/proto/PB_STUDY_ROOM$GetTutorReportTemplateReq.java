/*
 * Request message for a tutor report template, selected by an answering criteria object and a
 * supervision criteria object, plus the base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AnsweringTemplateCriteria;
import com.welsato.h.model_study_room.proto.Model_Study_Room$SupervisionTemplateCriteria;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetTutorReportTemplateReq implements Serializable {
    /**
     * Fixed at 0, so the Java serialization id stays the same when criteria fields are added.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Both criteria are object references and either may be null; nothing in this message requires
     * exactly one of them to be set.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$AnsweringTemplateCriteria answering;
    @RpcFieldTag(id = 2)
    public Model_Study_Room$SupervisionTemplateCriteria supervision;

    /**
     * Gson uses the JSON key "BaseReq".
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
