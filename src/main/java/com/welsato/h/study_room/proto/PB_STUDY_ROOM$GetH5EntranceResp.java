/*
 * Response describing whether and how to show the H5 entrance. It carries display and purchase
 * flags, entrance and label text, product and campaign ids, a gray value, service-time and
 * parent-version checks, a template id and the base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetH5EntranceResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     是否展示入口
     */
    @RpcFieldTag(id = 1)
    public boolean showEntrance;
    /**
     入口文案
     */
    @RpcFieldTag(id = 2)
    public String entrance;
    /**
     H5页面标签名称
     */
    @RpcFieldTag(id = 3)
    public String label;
    /**
     是否已购买
     */
    @RpcFieldTag(id = 4)
    public boolean purchased;
    /**
     商品code
     */
    @RpcFieldTag(id = 5)
    public String spuCode;
    /**
     活动id
     */
    @RpcFieldTag(id = 6)
    public long campaignId;
    /**
     * viewType is a free String, and this class defines no allowed values for it. Like the other
     * strings here it is null on a fresh instance, while the booleans default to false and the
     * numbers to 0.
     */
    @RpcFieldTag(id = 7)
    public String viewType;
    /**
     灰度值
     */
    @RpcFieldTag(id = 8)
    public int grayVal;
    /**
     是否在服务时间内
     */
    @RpcFieldTag(id = 9)
    public boolean inServiceTime;
    /**
     家长端版本是否满足要求
     */
    @RpcFieldTag(id = 10)
    public boolean parentVersionMet;
    /**
     模板id
     */
    @RpcFieldTag(id = 11)
    public String tmplId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
