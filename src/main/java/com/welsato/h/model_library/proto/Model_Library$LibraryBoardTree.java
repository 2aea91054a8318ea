/*
 * Holds one board level of the library tree: a numeric board code, its display name, and the
 * subjects filed under it, which in turn list grades.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Library$LibraryBoardTree implements Serializable {

    public static final long serialVersionUID = 0L;

    // 版本
    @RpcFieldTag(id = 1)
    public int board;

    // 版本
    @RpcFieldTag(id = 2)
    public String boardName;

    // 版本下的科目
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_library.proto.Model_Library$LibrarySubjectTree> subjects;

}
