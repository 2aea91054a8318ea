/*
 * Four int fields, x, y, w and h, tagged 1 to 4. Model_Item$OcrResult keeps a repeated list of
 * these.
 */
package com.taldatec.user.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$Chart implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int x;

    @RpcFieldTag(id = 2)
    public int y;

    @RpcFieldTag(id = 3)
    public int w;

    @RpcFieldTag(id = 4)
    public int h;
}
