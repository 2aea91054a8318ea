/*
 * Response bean for the live entry call: the base header plus a list of PB_Live$LiveRoomInfo
 * entries.
 */
package com.welsato.h.live.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Live$LiveEntryResp implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * REPEATED at tag 1 and named LiveRoom in JSON; the list stays null until set.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    @SerializedName("LiveRoom")
    public List<PB_Live$LiveRoomInfo> liveRoom;

}
