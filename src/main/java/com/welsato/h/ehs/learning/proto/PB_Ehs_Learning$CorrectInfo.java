/*
 * Per-entry correction result made of an int status, a map from long keys to int values, and a
 * double score.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Ehs_Learning$CorrectInfo implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Declared first but tagged 2.
     */
    @RpcFieldTag(id = 2)
    public int correctStatus;
    @RpcFieldTag(id = 1)
    public Map<Long, Integer> corrects;
    @RpcFieldTag(id = 3)
    public double score;
}
