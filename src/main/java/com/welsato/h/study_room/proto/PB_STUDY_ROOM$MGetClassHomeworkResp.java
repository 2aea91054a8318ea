/*
 * Carries the reply to a class homework query: a repeated list of homework details at tag 1 and
 * the common base response at tag 255, which Gson reads under the key "BaseResp".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MGetClassHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is a REPEATED field, so it holds zero or more details, and it stays null on a new
     * instance until it is assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$ClassHomeworkDetail> homeworks;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
