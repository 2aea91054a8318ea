/*
 * Dictionary usage summary for a report: a title, three int counts, and three string lists for
 * Chinese words, English words and poems.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$DictionaryUsageReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public int chineseWordNum;

    @RpcFieldTag(id = 3)
    public int englishWordNum;

    @RpcFieldTag(id = 4)
    public int poemNum;

    /**
     * The counts are separate fields from the lists, and nothing in this class keeps
     * chineseWordNum equal to chineseWords.size(), so each is set on its own.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<String> chineseWords;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> englishWords;

    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<String> poems;

}
