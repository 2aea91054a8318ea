/*
 * Part-of-speech entry made of an int id and a name string; an unset id reads 0 and an unset name
 * reads null.
 */
package com.dalrivo.q.speechsdk.model_dict.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Dict$Pos implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public int id;
    @RpcFieldTag(id = 2)
    public String name;
}
