/*
 * Carries a message send at ids 1 to 4, with BaseReq at id 255. It holds an int target app id, a
 * repeated list of target user ids, a class id and a message template object.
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
public final class PB_STUDY_ROOM$SendMessageReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int targetAppId;
    /**
     * A list of boxed Long values; it stays null unless assigned, and nothing here rejects
     * duplicate ids.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> targetUids;
    @RpcFieldTag(id = 3)
    public long classId;
    @RpcFieldTag(id = 4)
    public Model_Study_Room$MessageTemplate messageTemplate;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
