/*
 * Request bean that submits manual correction info entries for one lamp homework, named by
 * homeworkId, with the base header at tag 255.
 */
package com.welsato.h.lamp_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework$LampHomeworkManualCorrectionInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Lamp_Homework$SubmitLampManualCorrectionInfoReq implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long homeworkId;
    /**
     * Marked REPEATED, so this tag holds a list of entries rather than one value.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Lamp_Homework$LampHomeworkManualCorrectionInfo> mcInfos;

}
