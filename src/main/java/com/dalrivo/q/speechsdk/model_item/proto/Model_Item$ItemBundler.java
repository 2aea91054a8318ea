/*
 * Four text parts of an item: content, answer, hint and remark, under tags 1 to 4.
 * Model_Item$Item.bundler refers to it, and all four are null until set.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemBundler implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String answer;
    @RpcFieldTag(id = 1)
    public String content;
    @RpcFieldTag(id = 3)
    public String hint;
    @RpcFieldTag(id = 4)
    public String remark;
}
