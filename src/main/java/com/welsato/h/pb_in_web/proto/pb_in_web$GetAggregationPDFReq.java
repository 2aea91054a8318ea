/*
 * Carries the shared base header plus three integer filters (subject, grade, board), and each
 * field is bound to a numbered RPC field tag.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class pb_in_web$GetAggregationPDFReq implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    /**
     * Tag 255 keeps the header apart from the business fields numbered from 1, and Gson writes it
     * under the key "BaseReq" instead of the field name.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public int subject;
    @RpcFieldTag(id = 2)
    public int grade;
    @RpcFieldTag(id = 3)
    public int board;
}
