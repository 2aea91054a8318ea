/*
 * Returns subject codes, a library grade tree, a book list, hasMore and newCursor, so a single
 * response combines filter options with a page of results.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_library.proto.Model_Library$LibraryGradeTree;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$ScanPopularBooksResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Boxed Integer list, since generics cannot hold int; it is null until assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjects;
    /**
     * Same library grade tree type as GetIndexPopularBooksResp.gradeTree, but here at tag 2 rather
     * than tag 1.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Library$LibraryGradeTree> gradeTree;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Library$Textbook> bookList;
    /**
     * The paging fields take tags 4 and 5 here, after the three lists, unlike the item responses
     * where they come earlier.
     */
    @RpcFieldTag(id = 4)
    public boolean hasMore;
    @RpcFieldTag(id = 5)
    public long newCursor;
}
