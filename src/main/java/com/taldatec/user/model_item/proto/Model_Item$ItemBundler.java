/*
 * Four text parts of an item, content, answer, hint and remark, tagged 1 to 4 and held by
 * Model_Item$Item.bundler.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemBundler implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2)
    public String answer;

    @RpcFieldTag(id = 3)
    public String hint;

    @RpcFieldTag(id = 4)
    public String remark;
}
