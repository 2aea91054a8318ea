/*
 * Requests popular books filtered by subject, grade and board, with scan parameters, alongside the
 * shared base header.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_req.proto.PB_CommReq$ScanReq;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$ScanPopularBooksReq implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public int subject;
    @RpcFieldTag(id = 2)
    public int grade;
    @RpcFieldTag(id = 3)
    public int board;
    /**
     * scanReq is the only object among the filters, at tag 4, and it is null if omitted; the three
     * int filters default to 0.
     */
    @RpcFieldTag(id = 4)
    public PB_CommReq$ScanReq scanReq;
}
