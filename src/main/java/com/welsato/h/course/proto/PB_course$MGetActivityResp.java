/*
 * Response returning activity items keyed by their long id, next to the shared BaseResp.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_item.proto.Model_Activity_Item$ActivityItem;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_course$MGetActivityResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * This map field has no REPEATED label, unlike the list fields in the requests. Lookups must
     * use a boxed Long key, and the field is null on a new instance.
     */
    @RpcFieldTag(id = 1)
    public Map<Long, Model_Activity_Item$ActivityItem> activities;
}
