/*
 * A single step inside an OralSolution, held as three strings (name, step text and remark), each
 * null when unset.
 */
package com.welsato.h.model_formula.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Formula$OralStep implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 2)
    public String step;

    @RpcFieldTag(id = 3)
    public String remark;

}
