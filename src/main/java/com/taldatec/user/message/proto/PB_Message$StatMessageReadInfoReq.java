/*
 * Request for read statistics across a list of messageBiz values, sent as a repeated field of
 * boxed Integers, together with the base request at tag 255.
 */
package com.taldatec.user.message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final  class PB_Message$StatMessageReadInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Despite the singular name, this is a list; each element is one messageBiz value.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> messageBiz;
    @SerializedName("BaseReq")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base$BaseReq baseReq;
}
