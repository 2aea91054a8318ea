/*
 * Carries four long timeout values tagged with RPC field ids 1 to 4, and is nested in TicketConfig
 * as autoExecuteTimeoutConfig.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$AutoExecuteTimeoutConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Each of these fields stays 0 when unset, since nothing here assigns a default.
     */
    @RpcFieldTag(
            id = 1
    )
    public long answerAutoFinishTimeout;
    @RpcFieldTag(
            id = 2
    )
    public long superviseAutoFinishTimeout;
    @RpcFieldTag(
            id = 3
    )
    public long answerAutoCommentTimeout;
    @RpcFieldTag(
            id = 4
    )
    public long superviseAutoCommentTimeout;
}
