/*
 * Poster reply with the poster as a single String at tag 1, an int templateId at tag 2, and the
 * base response at 255. poster stays null and templateId reads 0 when the reply omits them.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorSharePosterResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 生成的海报
     */
    @RpcFieldTag(
            id = 1
    )
    public String poster;
    /**
     * 模板id
     */
    @RpcFieldTag(
            id = 2
    )
    public int templateId;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
