/*
 * A free-hand stroke: its path points packed into one string, with colour and width taken from a
 * LineConfig.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 涂抹
 */
@RpcKeep
public final class PB_Stroke$Graffiti implements Serializable {
    /**
     * Fixed at zero for Java serialization compatibility.
     */
    public static final long serialVersionUID;

    /**
     * 路径点位置
     */
    @RpcFieldTag(id = 1)
    public String position;

    /**
     * 线的配置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$LineConfig cnf;

    static {
        serialVersionUID = 0L;
    }

}
