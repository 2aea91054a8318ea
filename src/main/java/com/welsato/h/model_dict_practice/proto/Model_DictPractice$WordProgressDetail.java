/*
 * Maps Integer keys to Integer status values under tag 1. Both keys and values are boxed, so
 * calling get with an absent key returns null.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class Model_DictPractice$WordProgressDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Map<Integer, Integer> wordDimensionStatus;
}
