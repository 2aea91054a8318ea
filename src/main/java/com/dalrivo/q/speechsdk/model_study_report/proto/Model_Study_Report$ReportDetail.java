/*
 * Body of a homework-type report. It combines keyword and summary string lists, homework day, task
 * and time totals, this week's and last week's task counts and finishing rates, highlighted text
 * records, effort moments and a childSpeak string. All of it sits in one flat message under ids 1
 * to 13.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$ReportDetail implements Serializable {
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> keyword;

    @RpcFieldTag(id = 2)
    public long homeworkDays;

    @RpcFieldTag(id = 3)
    public long taskNum;

    @RpcFieldTag(id = 4)
    public long homeworkTotalTime;

    /**
     * Each entry is a HighlightText, so the start and finish records carry text together with the
     * positions of the highlighted words.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$HighlightText> startHomeworkRecord;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$HighlightText> finishTaskRecord;

    @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
    public List<String> summary;

    @RpcFieldTag(id = 8)
    public String suggest;

    /**
     * A long with no stated scale, so the class alone cannot say whether it counts from 0 to 100
     * or uses another range.
     */
    @RpcFieldTag(id = 9)
    public long finishingRate;

    @RpcFieldTag(id = 10)
    public long lastWeekTaskNums;

    @RpcFieldTag(id = 11)
    public long lastWeekFinishingRate;

    /**
     * Each element is an EffortMoment and can carry its own image or video.
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$EffortMoment> effortMomentList;

    @RpcFieldTag(id = 13)
    public String childSpeak;

    public static final long serialVersionUID = 0L;
}
