/*
 * Holds four int values, x, y, w and h; OcrResult keeps a repeated list of these next to its two
 * images.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_In_Web$Chart implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int x;

    @RpcFieldTag(id = 2)
    public int y;

    @RpcFieldTag(id = 3)
    public int w;

    @RpcFieldTag(id = 4)
    public int h;

}
