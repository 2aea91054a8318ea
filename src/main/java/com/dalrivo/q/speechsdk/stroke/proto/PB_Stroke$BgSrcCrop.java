/*
 * Holds a crop region as a min point and a max point under tags 1 and 2. Both stay null until set.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Stroke$BgSrcCrop implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 图片裁剪的最小点
     */
    @RpcFieldTag(id = 1)
    public PB_Stroke$Point min;

    /**
     * 图片裁剪的最大点
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point max;
}
