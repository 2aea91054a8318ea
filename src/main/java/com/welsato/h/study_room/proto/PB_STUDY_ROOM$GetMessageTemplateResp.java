/*
 * Response carrying the message template list and the shared base response. The list is a REPEATED
 * field that is null rather than empty on a fresh instance.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$MessageTemplate;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$GetMessageTemplateResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     模板列表
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$MessageTemplate> messageTemplateList;
    /**
     * Tag 255 keeps the base response apart from the low tags used for payload fields, the same as
     * in each request and response here.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
