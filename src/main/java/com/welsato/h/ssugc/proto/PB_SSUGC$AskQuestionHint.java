/*
 * Plain data holder for question-asking settings: grade and subject lists, a point range with its
 * step and default, the account's points, a warning threshold, a login flag and a prompt string.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_SSUGC$AskQuestionHint implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> grades;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjects;

    /**
     * The lower limit, upper limit, increment and default are four independent longs. No code here
     * relates them, so any ordering between them is left to whoever fills or reads them.
     */
    @RpcFieldTag(id = 3)
    public long pointLowerLimit;

    @RpcFieldTag(id = 4)
    public long pointUpperLimit;

    @RpcFieldTag(id = 5)
    public long pointIncrement;

    @RpcFieldTag(id = 6)
    public long defaultPoint;

    @RpcFieldTag(id = 7)
    public long accountPoint;

    @RpcFieldTag(id = 8)
    @SerializedName("WarnThresholdPoint")
    public long warnThresholdPoint;

    @RpcFieldTag(id = 9)
    public boolean noLoginQuestion;

    @RpcFieldTag(id = 10)
    public String expertPrompting;
}
