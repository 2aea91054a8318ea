/*
 * Response holding a repeated list of task activity group infos, a long countDown and the BaseResp
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$TaskActivityGroupInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$ListMultiTaskActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动基本信息列表
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$TaskActivityGroupInfo> taskActivityGroupInfos;
    /**
     * Tag 1 even though it is declared after the list at tag 2; this class states no unit for it,
     * and it reads as 0 when omitted.
     */
    @RpcFieldTag(
            id = 1
    )
    public long countDown;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$ListMultiTaskActivityResp() {
    }

}
