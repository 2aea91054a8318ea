/*
 * Holds four int counters for one practice entry: status, right count, wrong count and time cost,
 * under tags 1 to 4. All are zero on a new instance.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_DictPractice$UserDictPracticeDimensionInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 4)
    public int timeCost;
    @RpcFieldTag(id = 2)
    public int rightCount;
    @RpcFieldTag(id = 1)
    public int status;
    @RpcFieldTag(id = 3)
    public int wrongCount;
}
