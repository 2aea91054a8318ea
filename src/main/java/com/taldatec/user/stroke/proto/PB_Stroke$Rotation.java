/*
 * A rotation in degrees paired with a position point; PatchImg uses it for pasted images.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 旋转角度
 */
@RpcKeep
public final class PB_Stroke$Rotation implements Serializable {
    public static final long serialVersionUID;

    /**
     * 位置
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point position;

    /**
     * 旋转角度
     */
    @RpcFieldTag(id = 2)
    public double degrees;

    static {
        // Static-block zero, kept for Java serialization.
        serialVersionUID = 0L;
    }

}
