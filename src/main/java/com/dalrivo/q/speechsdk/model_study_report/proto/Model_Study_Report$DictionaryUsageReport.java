/*
 * Dictionary usage summary that holds a title, three integer counts and three string lists,
 * covering Chinese words, English words and poems.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$DictionaryUsageReport implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public int chineseWordNum;

    @RpcFieldTag(id = 3)
    public int englishWordNum;

    @RpcFieldTag(id = 4)
    public int poemNum;

    /**
     * The counts at ids 2 to 4 are stored apart from these lists, and nothing in this class keeps
     * chineseWordNum equal to chineseWords.size() or the other pairs in step.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<String> chineseWords;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> englishWords;

    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<String> poems;

    public static final long serialVersionUID = 0L;
}
