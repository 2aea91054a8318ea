/*
 * Response for a multi-task activity, holding the activity model, the user's title, a repeated
 * list of privileges and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$MultiTasksActivity;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Privilege;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$UserTitle;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_In$GetMultiTasksActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This field has no description; it holds the MultiTasksActivity model and is null when tag 1
     * is absent.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$MultiTasksActivity activity;
    /**
     * 用户头衔信息
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Activity_In$UserTitle userTitle;
    /**
     * 用户拥有的权益信息
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_In$Privilege> privs;
    /**
     * Gson uses the key BaseResp; privs is a list reference and stays null, not empty, when
     * nothing is decoded into it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetMultiTasksActivityResp() {
    }

}
