/*
 * One highlighted word inside a HighlightText: the word string and a long pos, which reads 0 when
 * unset.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$SRHighlightWord implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String word;

    @RpcFieldTag(id = 2)
    public long pos;

}
