/*
 * Serializable RPC data holder of debug output: a repeated list of log strings under tag 1 and a
 * string-to-string map under tag 2, which carries no REPEATED label.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class Model_Bmw$ActivityDebugInfo implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> logs;

    @RpcFieldTag(id = 2)
    public Map<String, String> metaKeyIdMap;

}
