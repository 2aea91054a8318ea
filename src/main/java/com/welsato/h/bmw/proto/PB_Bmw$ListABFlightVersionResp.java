/*
 * Response message pairing the shared base response at tag 255 with a list of
 * Model_Bmw$ABFlightVersion entries at tag 1.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListABFlightVersionResp implements Serializable {

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * REPEATED marks tag 1 as a list field; the list has no initializer, so it holds null until
     * something assigns it.
     */
    @RpcFieldTag(tag = RpcFieldTag.Label.REPEATED, id = 1)
    public List<Model_Bmw$ABFlightVersion> versionList;
    public static final long serialVersionUID = 0L;
}
