/*
 * Wraps one map under tag 1 whose Integer keys map to
 * Model_DictPractice$UserDictPracticeDimensionInfo values. The map is null until it is assigned.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class Model_DictPractice$DimensionStudyProgress implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Map<Integer, Model_DictPractice$UserDictPracticeDimensionInfo> detail;
}
