/*
 * Places a named template image at a position with an optional resize. Unlike PatchImg, it uses a
 * name instead of a URL and has no rotation.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 添加模板
 */
@RpcKeep
public final class PB_Stroke$Template implements Serializable {
    public static final long serialVersionUID;

    /**
     * 图片名称
     */
    @RpcFieldTag(id = 1)
    public String name;

    /**
     * 图片位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;

    /**
     * 图片的大小
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$ImageSize resize;

    static {
        // Held at zero for Java serialization.
        serialVersionUID = 0L;
    }

}
