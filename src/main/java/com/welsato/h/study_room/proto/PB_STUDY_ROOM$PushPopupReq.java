/*
 * Pushes a popup to users, carrying a tts string, a target app id, a repeated list of target uids,
 * a class id and a nested message template.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_room.proto.Model_Study_Room$MessageTemplate;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$PushPopupReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * The tts value is a String, so it is null when unset, while the int and long fields beside it
     * default to 0.
     */
    @RpcFieldTag(id = 1)
    public String tts;

    @RpcFieldTag(id = 2)
    public int targetAppId;

    /**
     * This is repeated tag 3 with boxed Long elements, and the list is null rather than empty on a
     * new instance.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> targetUids;

    @RpcFieldTag(id = 4)
    public long classId;

    /**
     * The template is a nested object at tag 5, and it stays null until set.
     */
    @RpcFieldTag(id = 5)
    public Model_Study_Room$MessageTemplate messageTemplate;

    /**
     * 基础请求
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
