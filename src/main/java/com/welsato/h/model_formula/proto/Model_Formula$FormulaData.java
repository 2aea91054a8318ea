/*
 * A formula record holding an id, text, answer, image and graph strings, and a creation time,
 * together with a list of oral solutions, feedback action content and a collected flag.
 */
package com.welsato.h.model_formula.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Formula$FormulaData implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long formulaID;

    @RpcFieldTag(id = 2)
    public String formulaText;

    @RpcFieldTag(id = 3)
    public String answerText;

    /**
     * Each OralSolution holds its own list of OralStep, so a formula's solutions form a two-level
     * tree of solutions, then steps.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Formula$OralSolution> solutions;

    @RpcFieldTag(id = 5)
    public String image;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<String> graphs;

    @RpcFieldTag(id = 7)
    public long createTime;

    @RpcFieldTag(id = 19)
    public Model_Feedback$ItemSubActionContent itemActionContent;

    @RpcFieldTag(id = 20)
    public boolean collected;

}
