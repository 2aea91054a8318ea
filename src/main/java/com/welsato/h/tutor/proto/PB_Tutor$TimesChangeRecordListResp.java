/*
 * Response message for one page of records: an int total under tag 1, a repeated TimesChangeRecord
 * list under tag 2, the page number under tag 3, and a hasMore flag under tag 4, plus the base
 * response at 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tutor.proto.Model_Tutor$TimesChangeRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tutor$TimesChangeRecordListResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int total;

    /**
     * REPEATED list, null until assigned.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tutor$TimesChangeRecord> list;

    @RpcFieldTag(id = 3)
    public int pageNum;

    /**
     * Primitive boolean, so it is false when not assigned.
     */
    @RpcFieldTag(id = 4)
    public boolean hasMore;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

}
