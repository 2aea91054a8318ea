/*
 * Reply with a repeated list of ClassDetail at tag 1, a String-keyed map of TuitionData at tag 3,
 * and the base response at tag 255; tag 2 is not used.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassDetail;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class PB_STUDY_ROOM$MGetClassDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Java forbids the keyword class as a field name, so the field is named class_ and Gson maps
     * it to the JSON key "class".
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    @SerializedName("class")
    public List<Model_Study_Room$ClassDetail> class_;

    @RpcFieldTag(id = 3)
    public Map<String, Model_Study_Room$TuitionData> tuitionData;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$MGetClassDetailResp() {
    }
}
