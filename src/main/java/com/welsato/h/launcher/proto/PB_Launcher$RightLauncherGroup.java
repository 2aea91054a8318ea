/*
 * Request-free payload describing one launcher group: a numeric id, a display name, a tagged list
 * of RightLauncherItem entries and an integer style, serialized through RPC field tags.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
final public class PB_Launcher$RightLauncherGroup implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long groupId;
    @RpcFieldTag(id = 2)
    public String groupName;
    /**
     * Repeated field; the list reference starts null until populated.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public java.util.List<PB_Launcher$RightLauncherItem> items;
    @RpcFieldTag(id = 4)
    public int style;
}
