/*
 * Holds a video's title and two separate string identifiers, each tagged with its own id from 1 to
 * 3.
 */
package com.dalrivo.q.speechsdk.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Homework$Video implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public String byteVideoId;
    @RpcFieldTag(id = 2)
    public String title;
    @RpcFieldTag(id = 1)
    public String videoId;
}
