/*
 * Holds one grade level of the library tree: a numeric grade code, its display name, and the
 * boards under it. Boards list subjects, so the three tree types nest in a loop.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Library$LibraryGradeTree implements Serializable {

    public static final long serialVersionUID = 0L;

    // 年级
    @RpcFieldTag(id = 1)
    public int grade;

    // 年级
    @RpcFieldTag(id = 2)
    public String gradeName;

    // 年级下的版本
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_library.proto.Model_Library$LibraryBoardTree> boards;

}
