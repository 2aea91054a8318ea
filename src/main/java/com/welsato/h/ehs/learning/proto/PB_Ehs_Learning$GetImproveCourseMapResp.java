/*
 * Response listing PB_Ehs_Learning$ImproveCourse entries with a hint string and a hasMore flag,
 * next to the base header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$GetImproveCourseMapResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * A primitive boolean, so it is false until assigned and never null.
     */
    @RpcFieldTag(id = 3)
    public boolean hasMore;
    @RpcFieldTag(id = 1)
    public String hint;
    /**
     * Repeated field, and the list itself stays null when nothing assigns it.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_Learning$ImproveCourse> improveCourseList;
}
