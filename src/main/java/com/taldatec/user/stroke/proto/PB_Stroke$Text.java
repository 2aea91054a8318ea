/*
 * Adds text as a list of segment strings centred on one position and styled by a TextConfig. The
 * content list stays null until set.
 */
package com.taldatec.user.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * 添加text
 */
@RpcKeep
public final class PB_Stroke$Text implements Serializable {
    public static final long serialVersionUID;

    /**
     * 分段的内容
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> content;

    /**
     * 待添加中心文字位置
     */
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;

    /**
     * 文字配置
     */
    @RpcFieldTag(id = 3)
    public PB_Stroke$TextConfig cnf;

    static {
        // Zero; changing it breaks Java deserialization of stored Text objects.
        serialVersionUID = 0L;
    }

}
