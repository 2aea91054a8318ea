/*
 * Response returning a list of integer states alongside the shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_SSUGC$CheckUgcInteractResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Each element is a raw Integer, and no enum in this class names the codes. The list stays
     * null when unset.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> states;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
