/*
 * Reply with read statistics, holding one ReadInfo per Integer key in a map under tag 1, plus the
 * base response at tag 255.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.inbox_message.proto.PB_InboxMessage$ReadInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final  class PB_Message$StatMessageReadInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A map field with no REPEATED label; get on a key that is absent returns null, and an int key
     * is autoboxed to Integer for the lookup.
     */
    @RpcFieldTag(
        id = 1
    )
    public Map<Integer, PB_InboxMessage$ReadInfo> readInfos;
    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseResp baseResp;
}
