/*
 * Request message naming an activity id with a Model_Bmw$ActivityRequestComm, a customVars string,
 * a dryRun flag and per-key Model_Bmw$ActivityCompOpt options, plus the PB_Base$BaseReq header.
 * Tag ids jump from 4 to 10, then to 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Bmw$DebugParticipateReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String activityId;
    @RpcFieldTag(
            id = 2
    )
    public Model_Bmw$ActivityRequestComm reqComm;
    @RpcFieldTag(
            id = 4
    )
    public String customVars;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
    /**
     * Primitive boolean, so it is false unless set.
     */
    @RpcFieldTag(
            id = 3
    )
    public boolean dryRun;
    @RpcFieldTag(
            id = 10
    )
    public Map<String, Model_Bmw$ActivityCompOpt> compOpts;

    public PB_Bmw$DebugParticipateReq() {
    }
}
