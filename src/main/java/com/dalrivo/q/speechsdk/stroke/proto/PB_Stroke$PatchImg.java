/*
 * Places a patch image, given by its URL, at a point with a target size and a rotation, under tags
 * 1 to 4. The three nested messages stay null until set.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$PatchImg implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 补丁url;
     */
    @RpcFieldTag(id = 1)
    public String imgUrl;

    /**
     * 补丁图片位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;

    /**
     * 补丁图大小
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$ImageSize resize;

    /**
     * 旋转信息
     */
    @RpcFieldTag(id = 4)
    public PB_Stroke$Rotation rotation;
}
