/*
 * Text with highlighted words: txt holds the full string, and highlightWords lists SRHighlightWord
 * entries, each holding a word and a long pos.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$HighlightText implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String txt;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$SRHighlightWord> highlightWords;

}
