/*
 * Flat record for one item with 24 tagged fields. It holds a key and version, a WebItemBundler of
 * content strings and a list of video info strings, then grade, board and subject ints, catalog,
 * chapter and book ids with names, two tokens, a title and description, an OcrResult and vote
 * counts.
 */
package com.welsato.h.model_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_In_Web$WebItem implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * Gson uses the capitalized key ItemKey for this field; no other field here has an explicit
     * JSON name.
     */
    @SerializedName("ItemKey")
    @RpcFieldTag(id = 1)
    public String itemKey;

    @RpcFieldTag(id = 2)
    public int version;

    @RpcFieldTag(id = 3)
    public Model_In_Web$WebItemBundler bundler;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> videoInfos;

    @RpcFieldTag(id = 5)
    public String structQuestionModel;

    /**
     * subject, grade and board are ints, the same type as the keys in SubjectTree, GradeTree and
     * BoardTree.
     */
    @RpcFieldTag(id = 6)
    public int subject;

    @RpcFieldTag(id = 7)
    public int grade;

    @RpcFieldTag(id = 8)
    public int board;

    @RpcFieldTag(id = 9)
    public long exerciseCatalogId;

    @RpcFieldTag(id = 10)
    public String exerciseName;

    @RpcFieldTag(id = 11)
    public long chapterCatalogId;

    @RpcFieldTag(id = 12)
    public String chapterName;

    @RpcFieldTag(id = 13)
    public long bookId;

    @RpcFieldTag(id = 14)
    public String bookName;

    @RpcFieldTag(id = 15)
    public int no;

    @RpcFieldTag(id = 16)
    public String keyToken;

    @RpcFieldTag(id = 17)
    public String playAuthToken;

    @RpcFieldTag(id = 18)
    public String itemTitle;

    @RpcFieldTag(id = 19)
    public String itemDescription;

    @RpcFieldTag(id = 20)
    public long itemId;

    @RpcFieldTag(id = 21)
    public Model_In_Web$OcrResult ocrResult;

    /**
     * Kept as a String here, while the feed and formula records store their times as long.
     */
    @RpcFieldTag(id = 22)
    public String createTime;

    @RpcFieldTag(id = 23)
    public int upVotes;

    @RpcFieldTag(id = 24)
    public int downVotes;

}
