/*
 * Unlike the other image-signing request, holds no separate URI list, option or validity field. It
 * carries one repeated list of Model_Common$ImageXSignParam at wire id 1, plus BaseReq at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_comm.proto.Model_Common$ImageXSignParam;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$SignImageWithOptionReqV2 implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The list stays null until assigned, and every parameter entry travels inside it under the
     * single wire id 1.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Common$ImageXSignParam> signParams;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
