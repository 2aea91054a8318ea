/*
 * Middle level of a grade, board and subject tree: GradeTree.boards holds these, and each one
 * lists its SubjectTree children under an int board with a display name.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_In_Web$BoardTree implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int board;

    @RpcFieldTag(id = 2)
    public String boardName;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$SubjectTree> subjects;

}
