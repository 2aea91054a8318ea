/*
 * Requests chapters for an int grade and subject through chapterOffset and chapterCount, which
 * count chapters rather than cards, plus the base request.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$IndexMasterClassesReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int grade;
    @RpcFieldTag(id = 2)
    public int subject;
    @RpcFieldTag(id = 3)
    public int chapterOffset;
    @RpcFieldTag(id = 4)
    public int chapterCount;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
