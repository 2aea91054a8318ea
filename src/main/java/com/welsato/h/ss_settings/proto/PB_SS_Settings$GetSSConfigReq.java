/*
 * Request for settings configuration; three boolean flags select the parts wanted, and each flag's
 * tag (1 to 3) matches the response field it asks for.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * A request built without setting the flags leaves all three false.
 */
@RpcKeep
final public class PB_SS_Settings$GetSSConfigReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * 用户等级配置
     */
    @RpcFieldTag(id = 1)
    public boolean needLevelConf;

    /**
     * 请求odin id
     */
    @RpcFieldTag(id = 2)
    public boolean needOdinId;

    /**
     * 谁能看
     */
    @RpcFieldTag(id = 3)
    public boolean needUgcFilterConf;
}
