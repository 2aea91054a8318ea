/*
 * A 2D point in double coordinates, used for positions, crop corners and rectangle corners; unset
 * fields read as 0.0.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 点
 */
@RpcKeep
public final class PB_Stroke$Point implements Serializable {
    public static final long serialVersionUID;

    /**
     * 点的X坐标
     */
    @RpcFieldTag(id = 1)
    public double x;

    /**
     * 点的y坐标
     */
    @RpcFieldTag(id = 2)
    public double y;

    static {
        // Zero for Java serialization compatibility.
        serialVersionUID = 0L;
    }

}
