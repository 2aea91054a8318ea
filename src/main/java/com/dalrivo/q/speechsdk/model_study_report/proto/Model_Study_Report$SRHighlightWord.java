/*
 * A word paired with its pos, a long offset, used as an element of HighlightText.highlightWords.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$SRHighlightWord implements Serializable {
    @RpcFieldTag(id = 1)
    public String word;

    /**
     * Stored as a long, and no bound against the length of the parent text is enforced.
     */
    @RpcFieldTag(id = 2)
    public long pos;

    public static final long serialVersionUID = 0L;
}
