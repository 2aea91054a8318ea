/*
 * Wraps the user's selection as a map from an integer key to a grade and board pair. A map holds
 * at most one pair per key.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class Model_Library$UserIndexSelect implements Serializable {

    public static final long serialVersionUID = 0L;

    // 用户选择
    @RpcFieldTag(id = 1)
    public Map<Integer, com.welsato.h.model_library.proto.Model_Library$GradeAndBoard> userSelect;

}
