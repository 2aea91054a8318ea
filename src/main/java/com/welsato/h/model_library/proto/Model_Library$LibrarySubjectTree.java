/*
 * Holds one subject level of the library tree: a numeric subject code, its display name, and the
 * grades under it. The three tree types refer to each other in a loop, so any of them can sit on
 * top and only the data fixes the order.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Library$LibrarySubjectTree implements Serializable {

    public static final long serialVersionUID = 0L;

    // 科目
    @RpcFieldTag(id = 1)
    public int subject;

    // 科目
    @RpcFieldTag(id = 2)
    public String subjectName;

    // 科目下的年级
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_library.proto.Model_Library$LibraryGradeTree> grades;

}
