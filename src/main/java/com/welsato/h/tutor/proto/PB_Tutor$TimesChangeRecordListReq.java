/*
 * Request message asking for one page of records, with an int page number under tag 1 and page
 * size under tag 2, plus the base request at tag 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$TimesChangeRecordListReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int pageNum;

    /**
     * Both paging ints read as 0 when unassigned.
     */
    @RpcFieldTag(id = 2)
    public int pageSize;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
