/*
 * One named way of solving a formula, with a question type, a solve method and a repeated list of
 * OralStep; instances sit under FormulaData.solutions.
 */
package com.welsato.h.model_formula.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Formula$OralSolution implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Formula$OralStep> steps;

    @RpcFieldTag(id = 3)
    public String questionType;

    @RpcFieldTag(id = 4)
    public String solveMethod;

}
