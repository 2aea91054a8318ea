/*
 * Holds an x and a y coordinate as doubles, tags 1 and 2. Points serve as positions, crop corners
 * and rectangle ends.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$Point implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public double x;

    @RpcFieldTag(id = 2)
    public double y;
}
