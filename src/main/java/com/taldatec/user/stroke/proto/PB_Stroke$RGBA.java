/*
 * A colour as four int channels. Since each channel is a full Java int, callers must keep red,
 * green, blue and alpha within 0-255 themselves.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * RGBA color 4*32bit
 */
@RpcKeep
public final class PB_Stroke$RGBA implements Serializable {
    /**
     * Zero; changing it breaks Java deserialization of older instances.
     */
    public static final long serialVersionUID;

    /**
     * 红色强度, 0-255
     */
    @RpcFieldTag(id = 1)
    public int red;

    /**
     * 绿色强度, 0-255
     */
    @RpcFieldTag(id = 2)
    public int green;

    /**
     * 蓝色强度, 0-255
     */
    @RpcFieldTag(id = 3)
    public int blue;

    /**
     * 透明度, 0：透明，255：不透明
     */
    @RpcFieldTag(id = 4)
    public int alpha;

    static {
        serialVersionUID = 0L;
    }

}
