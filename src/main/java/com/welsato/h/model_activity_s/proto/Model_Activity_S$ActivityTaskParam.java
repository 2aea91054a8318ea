package com.welsato.h.model_activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * invitationCode is the one field a caller sets; no caller shows its wire tag, so it is numbered 1.
 */
@RpcKeep
public final class Model_Activity_S$ActivityTaskParam implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String invitationCode;
}
