/*
 * Response bean for the manual solve explanation: a title, a detail text, a notice title and a
 * list of notice strings, plus the base header.
 */
package com.welsato.h.manual_solve.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_ManualSolve$GetManualSolveExplanationResp implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public String detail;
    @RpcFieldTag(id = 3)
    public String noticeTitle;
    /**
     * REPEATED list of notice lines; it stays null when never set.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> noticeList;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
