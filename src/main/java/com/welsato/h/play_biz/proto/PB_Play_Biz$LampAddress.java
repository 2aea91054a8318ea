/*
 * Identifies a child on a lamp device by id, name and icon string, each under its own field tag.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/*
 * 学习灯地址
 */
@RpcKeep
public final class PB_Play_Biz$LampAddress implements Serializable {
    /**
     * A standalone nested value with no base envelope, unlike the request and response classes.
     */
    public static final long serialVersionUID = 0L;
    /* 孩子id */
    @RpcFieldTag(id = 1)
    public long lampChildId;
    /* 孩子名称 */
    @RpcFieldTag(id = 2)
    public String lampChildName;
    /* 孩子头像 */
    @RpcFieldTag(id = 3)
    public String lampChildIcon;
}
