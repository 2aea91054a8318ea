/*
 * Maps Long keys to Model_DictPractice$WordProgressDetail records under tag 1, so each key holds a
 * nested Integer-to-Integer map.
 */
package com.welsato.h.model_dict_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class Model_DictPractice$WordStudyProgress implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Map<Long, Model_DictPractice$WordProgressDetail> detail;
}
