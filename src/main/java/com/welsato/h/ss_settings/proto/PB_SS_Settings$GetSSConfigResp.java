/*
 * Response to the configuration request, holding the user level table, the odin id and the
 * who-can-see filter options at tags 1 to 3.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * If a part is missing from the payload, its object field stays null and odinId stays 0, the
 * default for a long.
 */
@RpcKeep
final public class PB_SS_Settings$GetSSConfigResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 用户等级配置
     */
    @RpcFieldTag(id = 1)
    public PB_SS_Settings$SSUserLevelConf userLevelConf;

    /**
     * odin id
     */
    @RpcFieldTag(id = 2)
    public long odinId;

    /**
     * 谁能看
     */
    @RpcFieldTag(id = 3)
    public PB_SS_Settings$SSUgcPublicFilterConf ugcFilterConf;
}
