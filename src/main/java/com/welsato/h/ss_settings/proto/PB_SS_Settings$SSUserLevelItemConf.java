/*
 * One row of the user level table, giving a level number, its display name, and two int
 * thresholds, one for points and one for best answers.
 */
package com.welsato.h.ss_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
final public class PB_SS_Settings$SSUserLevelItemConf implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int level;

    @RpcFieldTag(id = 2)
    public String levelName;

    @RpcFieldTag(id = 3)
    public int pointsThreshold;

    @RpcFieldTag(id = 4)
    public int bestAnswersThreshold;

}
