/*
 * Submits manual correction entries for one homework in a tuition flow, keyed by homeworkID.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$ManualCorrectionInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$SubmitTuitionManualCorrectionReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName(
            value = "BaseReq"
    )
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public long homeworkID;
    /**
     * A REPEATED list of correction entries. Gson writes an empty list as [] and by default leaves
     * out a null one, so the two states differ on the wire.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Homework$ManualCorrectionInfo> mcInfos;
}
