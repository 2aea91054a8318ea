/*
 * Records one refund entry, with amounts, times, IDs, a reason, flags and a status.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$TicketRefundRecord implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 4)
    public long amount;

    /**
     * canGet is a boolean, while isGet at tag 6 is a long, so the two must be read differently.
     */
    @RpcFieldTag(id = 11)
    public boolean canGet;

    @RpcFieldTag(id = 3)
    public long changeType;

    @RpcFieldTag(id = 8)
    public long createAt;

    @RpcFieldTag(id = 13)
    public long expiredAt;

    @RpcFieldTag(id = 7)
    public long gotAt;

    @RpcFieldTag(id = 9)
    public long id;

    /**
     * The only string identifier here; id at tag 9 is a separate long.
     */
    @RpcFieldTag(id = 1)
    public String idempotentID;

    @RpcFieldTag(id = 6)
    public long isGet;

    @RpcFieldTag(id = 10)
    public long questionID;

    @RpcFieldTag(id = 5)
    public String reason;

    @RpcFieldTag(id = 2)
    public long source;

    /**
     * A raw int with no enum conversion in this class.
     */
    @RpcFieldTag(id = 12)
    public int status;
}
