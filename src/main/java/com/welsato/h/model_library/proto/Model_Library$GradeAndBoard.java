/*
 * Pairs a grade code with a board code as two tagged RPC fields; UserIndexSelect uses it as its
 * map value.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Library$GradeAndBoard implements Serializable {

    public static final long serialVersionUID = 0L;

    // 年级
    @RpcFieldTag(id = 1)
    public int grade;

    // 版本
    @RpcFieldTag(id = 2)
    public int board;

}
