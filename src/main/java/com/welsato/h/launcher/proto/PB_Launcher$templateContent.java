/*
 * Holds one template page's content as a serializable RPC message: a numeric type, a title, a link
 * title and schema, and a repeated list of ContentItem entries.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 模板页内容
 */
@RpcKeep
final public class PB_Launcher$templateContent implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long type;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String linkTitle;

    @RpcFieldTag(id = 4)
    public String linkSchema;

    /**
     * Repeated field; null until populated.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public java.util.List<PB_Launcher$ContentItem> items;
}
