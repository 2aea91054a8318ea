/*
 * Carries one group of right-side launcher entries as a serializable message: an id, a name, an
 * ordered list of items and a numeric style, each bound to its wire tag by RpcFieldTag.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$RightLauncherGroup implements Serializable {

        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long groupId;

        @RpcFieldTag(id = 2)
        public String groupName;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
        public List<PB_Launcher$RightLauncherItem> items;

        @RpcFieldTag(id = 4)
        public int style;
    
}
