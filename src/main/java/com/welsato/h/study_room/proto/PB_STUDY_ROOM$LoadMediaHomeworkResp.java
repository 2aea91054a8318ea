/*
 * Reply carrying the media homework info at tag 1, a repeated list of URL strings at tag 2, and
 * the base response at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.media_homework.proto.PB_MediaHomework$MediaHomeworkInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$LoadMediaHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public PB_MediaHomework$MediaHomeworkInfo mediaHomework;

    /**
     * REPEATED marks a list field; the list starts null, not empty, so readers should check for
     * null before iterating.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> audio2VideoURL;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadMediaHomeworkResp() {
    }
}
