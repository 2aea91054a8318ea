/*
 * Holds one entry of two ints and two strings, each bound to field tag ids 1 to 4 in declaration
 * order.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$DoubtDescription implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * value and displayType are primitive ints that read 0 when unset, while text and description
     * stay null.
     */
    @RpcFieldTag(
            id = 1
    )
    public int value;
    @RpcFieldTag(
            id = 2
    )
    public String text;
    @RpcFieldTag(
            id = 3
    )
    public String description;
    @RpcFieldTag(
            id = 4
    )
    public int displayType;
}
