/*
 * Width and height as Java ints; an unset size reads as 0 by 0.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 图片大小 宽, 高
 */
@RpcKeep
public final class PB_Stroke$ImageSize implements Serializable {
    /**
     * Zero; changing it breaks Java deserialization of stored copies.
     */
    public static final long serialVersionUID;

    /**
     * 图片的宽
     */
    @RpcFieldTag(id = 1)
    public int width;

    /**
     * 图片的高
     */
    @RpcFieldTag(id = 2)
    public int height;

    static {
        serialVersionUID = 0L;
    }

}
