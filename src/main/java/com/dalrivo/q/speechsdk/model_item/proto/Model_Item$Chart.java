/*
 * Four int fields with tag ids x 1, y 2, w 3 and h 4, declared alphabetically so the source order
 * differs from the tag order. Model_Item$OcrResult keeps a list of these.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$Chart implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 4)
    public int h;
    @RpcFieldTag(id = 3)
    public int w;
    @RpcFieldTag(id = 1)
    public int x;
    @RpcFieldTag(id = 2)
    public int y;
}
