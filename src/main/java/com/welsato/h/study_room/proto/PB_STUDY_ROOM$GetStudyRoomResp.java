/*
 * Response message for a page of study rooms. It holds a more-results flag, an offset, the room
 * list, one pair of today-open bounds and the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomBasic;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudyRoomResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Gson maps this field to the JSON key "has_more" instead of the Java name.
     */
    @RpcFieldTag(id = 1)
    @SerializedName("has_more")
    public boolean hasMore;

    @RpcFieldTag(id = 2)
    public long offset;

    /**
     * This field is marked REPEATED because it is a list, and it may be null rather than empty
     * when absent.
     */
    @RpcFieldTag(id = 3,tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$StudyRoomBasic> rooms;
    /**
     * todayOpenStartMsec and todayOpenEndMsec form one start/end pair under tags 4 and 5, and each
     * reads as 0 when unset.
     */
    @RpcFieldTag(id = 4)
    public long todayOpenStartMsec;
    @RpcFieldTag(id = 5)
    public long todayOpenEndMsec;

    /**
     * Gson uses the JSON key "BaseResp" here.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
