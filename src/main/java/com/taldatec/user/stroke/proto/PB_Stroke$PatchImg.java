/*
 * Pastes an image fetched from imgUrl at a position, with an optional resize and rotation. Unset
 * nested messages stay null, and the string stays null too.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 添加图片
 */
@RpcKeep
public final class PB_Stroke$PatchImg implements Serializable {
    public static final long serialVersionUID;

    /**
     * 图片地址
     */
    @RpcFieldTag(id = 1)
    public String imgUrl;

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

    /**
     * 图片的旋转角度
     */
    @RpcFieldTag(id = 4)
    public PB_Stroke$Rotation rotation;

    static {
        // Static-block zero; a different value would reject earlier Java-serialized data.
        serialVersionUID = 0L;
    }

}
