/*
 * Text item whose content is a list of strings, placed at a Point and styled by the TextConfig
 * held in cnf.
 */
package com.welsato.h.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Stroke$Text implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public PB_Stroke$TextConfig cnf;
    /**
     * Tagged REPEATED, so it maps to a List and stays null until assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> content;
    @RpcFieldTag(id = 2)
    public PB_Stroke$Point position;
}
