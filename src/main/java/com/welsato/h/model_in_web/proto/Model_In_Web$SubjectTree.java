/*
 * Leaf of the grade, board and subject tree: an int subject with its name and no children;
 * BoardTree.subjects holds these.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_In_Web$SubjectTree implements Serializable {

    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int subject;

    @RpcFieldTag(id = 2)
    public String subjectName;

}
