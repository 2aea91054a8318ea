/*
 * Holds a generated practice chapter as an RPC message, with practiceId under tag 1 and a repeated
 * list of PB_Ehs_Learning$PracticePoint entries under tag 2.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$AIPracticeChapter implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long practiceId;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_Learning$PracticePoint> points;
}
