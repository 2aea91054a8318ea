/*
 * Wraps the user level table as a single repeated list of per-level entries, which the
 * configuration response returns under tag 1.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
final public class PB_SS_Settings$SSUserLevelConf implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_SS_Settings$SSUserLevelItemConf> itemConfList;
}
