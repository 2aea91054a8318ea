/*
 * Gives a rotation as a position point and an angle stored as a double, tags 1 and 2. The point
 * stays null until set.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Rotation implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 旋转定位;
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point position;

    /**
     * 旋转角度;
     */
    @RpcFieldTag(id = 2)
    public double degrees;
}
