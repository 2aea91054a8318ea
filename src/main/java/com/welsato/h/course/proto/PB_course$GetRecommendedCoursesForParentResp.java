/*
 * Response pairing the shared BaseResp at tag 255 with one aggregated combo course and three
 * strings at tags 1 to 4. None of these fields has an initializer, so a new instance holds null in
 * each one until a value is assigned.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_course$GetRecommendedCoursesForParentResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public PB_course$AggregatedComboCourse aggregation;
    @RpcFieldTag(id = 2)
    public String allCoursesSchema;
    @RpcFieldTag(id = 3)
    public String allCoursesTitle;
    @RpcFieldTag(id = 4)
    public String launcherTitle;
}
