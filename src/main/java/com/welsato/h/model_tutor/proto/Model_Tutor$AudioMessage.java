/*
 * Wraps one Model_Common$Audio value as a serializable message, with that value stored under field
 * tag id 1.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Audio;

import java.io.Serializable;

@RpcKeep
public final class Model_Tutor$AudioMessage implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public Model_Common$Audio audio;
}
