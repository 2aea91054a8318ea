/*
 * Replies to a snapshot request with a repeated list of class homework records and the base
 * response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomework;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_STUDY_ROOM$MGetClassHomeworkSnapshotResp implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * The base response is declared first, but it still carries tag 255, so the tag ids, not the
     * declaration order, identify each field.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Each entry is a ClassHomework record, not the ClassHomeworkDetail type that the class
     * homework reply uses.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$ClassHomework> homeworks;
}
