/*
 * Carries four fields of a card message, three strings and one int, bound to field tag ids 1
 * through 4 in declaration order.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$BusinessCardMessage implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public String name;
    @RpcFieldTag(
            id = 2
    )
    public String avatar;
    @RpcFieldTag(
            id = 3
    )
    public String university;
    /**
     * finishOrder is a primitive int, so an absent value reads as 0 rather than null, unlike the
     * three String fields above it.
     */
    @RpcFieldTag(
            id = 4
    )
    public int finishOrder;
}
