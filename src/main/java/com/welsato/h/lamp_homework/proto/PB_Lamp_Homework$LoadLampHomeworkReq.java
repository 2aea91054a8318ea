/*
 * Request bean for loading one lamp homework by id, with a source type, a state code and two
 * manual correction info flags.
 */
package com.welsato.h.lamp_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Lamp_Homework$LoadLampHomeworkReq implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Gson maps this header to the JSON key BaseReq, while the other fields keep their Java names.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long homeworkId;
    @RpcFieldTag(id = 2)
    public int sourceType;
    @RpcFieldTag(id = 3)
    public boolean needAllTypeManualCorrectionInfo;
    @RpcFieldTag(id = 4)
    public int state;
    @RpcFieldTag(id = 5)
    public boolean needAllStateManualCorrectionInfo;

}
