/*
 * Top of the grade, board and subject tree: an int grade with its name and a repeated list of
 * BoardTree, each of which lists SubjectTree entries.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_In_Web$GradeTree implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int grade;

    @RpcFieldTag(id = 2)
    public String gradeName;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$BoardTree> boards;

}
