/*
 * Places text at a point with a text config under tags 1 to 3. Content is a repeated field, so one
 * Text can carry several strings.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Stroke$Text implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Null until set. An empty list carries no strings.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> content;

    /**
     * 文字位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;

    /**
     * 配置
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$TextConfig cnf;
}
