/*
 * Holds a video record as three public string fields that are carried over RPC by numbered field
 * tags and through Java serialization.
 */
package com.taldatec.user.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Homework$Video implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String videoId;
    @RpcFieldTag(id = 2)
    public String title;
    @RpcFieldTag(id = 3)
    public String byteVideoId;
}
