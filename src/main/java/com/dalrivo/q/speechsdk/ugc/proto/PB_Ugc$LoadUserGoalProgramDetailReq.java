/*
 * Requests a user's goal program detail by program id and lesson id, along with the base request
 * header that Gson names "BaseReq".
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadUserGoalProgramDetailReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Declared before programId because fields follow name order, and its tag id is 2.
     */
    @RpcFieldTag(id = 2)
    public long lessonId;
    @RpcFieldTag(id = 1)
    public long programId;
}
