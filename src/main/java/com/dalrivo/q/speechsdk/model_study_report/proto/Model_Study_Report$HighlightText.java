/*
 * Pairs a text string with the words to highlight in it. Each SRHighlightWord carries a word and a
 * pos offset.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$HighlightText implements Serializable {
    @RpcFieldTag(id = 1)
    public String txt;

    /**
     * No check here confirms that each highlight word actually occurs in txt at its pos.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$SRHighlightWord> highlightWords;

    public static final long serialVersionUID = 0L;
}
