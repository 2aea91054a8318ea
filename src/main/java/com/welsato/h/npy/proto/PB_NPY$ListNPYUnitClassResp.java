/*
 * Reply listing classes at tag 1 beside the base response at tag 255 under the JSON key BaseResp.
 */
package com.welsato.h.npy.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_npy.proto.Model_NPY$NPYClass;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_NPY$ListNPYUnitClassResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Tag 1 is marked REPEATED, so it holds a list; the list is null until assigned, which means
     * callers should check for null before iterating.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_NPY$NPYClass> classes;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
