/*
 * Holds the data for an exit share popup: a showWindow flag, title, nickname, icon, share id and
 * link strings, an int studyTime and a long ts at tags 1 to 8, plus the base response at 255.
 * String fields stay null when unset, while showWindow, studyTime and ts read as false and 0.
 * studyTime is an int here, so copying a long such as GetTorneLorSharePosterReq.studyTime into it
 * needs a narrowing cast.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 是否展示弹窗
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean showWindow;
    /**
     * 标题
     */
    @RpcFieldTag(
            id = 2
    )
    public String title;
    /**
     * 昵称
     */
    @RpcFieldTag(
            id = 3
    )
    public String nickName;
    /**
     * 头像
     */
    @RpcFieldTag(
            id = 4
    )
    public String icon;
    /**
     * 学习时间
     */
    @RpcFieldTag(
            id = 5
    )
    public int studyTime;
    /**
     * 分享Id
     */
    @RpcFieldTag(
            id = 6
    )
    public String shareId;
    /**
     * 跳转链接
     */
    @RpcFieldTag(
            id = 7
    )
    public String link;
    /**
     * 时间戳
     */
    @RpcFieldTag(
            id = 8
    )
    public long ts;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
