/*
 * Describes one textbook as tagged RPC fields: codes for subject, board, grade and type, a name
 * and cover, several counts, and its chapters with a text shown below them.
 */
package com.welsato.h.model_library.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Library$Textbook implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long bookId;

    @RpcFieldTag(id = 2)
    public int subject;

    @RpcFieldTag(id = 3)
    public String cover;

    /**
     * Chapters reuse the catalog type, so each chapter can hold nested catalogs through its own
     * list.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<com.welsato.h.model_library.proto.Model_Library$Catalog> chapters;

    @RpcFieldTag(id = 5)
    public int board;

    @RpcFieldTag(id = 6)
    public int grade;

    @RpcFieldTag(id = 7)
    public String name;

    @RpcFieldTag(id = 8)
    public int videoCount;

    @RpcFieldTag(id = 9)
    public int type;

    @RpcFieldTag(id = 10)
    public int itemCount;

    @RpcFieldTag(id = 11)
    public int approximateHistoryCount;

    @RpcFieldTag(id = 12)
    public String chaptersBottomText;

}
