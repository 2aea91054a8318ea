package com.welsato.h.model_tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A subject one can raise a hand for and how busy it is (status 3: many asking). The fields the
 * subject screen reads; no caller shows the wire tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Tuition_Ticket$RaiseHandSubjectInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int subject;
    @RpcFieldTag(id = 2)
    public int status;
}
