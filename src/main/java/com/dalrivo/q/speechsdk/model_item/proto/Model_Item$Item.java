/*
 * Plain data record for one exercise item. It gathers catalog and book placement, a content
 * bundle, AI-solve data, OCR output, knowledge points, structured fields and several video
 * references into one object. It has no methods, and all fields are public and mutable. Tag ids
 * are distinct and fall into three bands, 1 to 30, 100 to 101, and 201 to 206, while fields are
 * declared alphabetically. Its nested types are the other Model_Item classes plus one feedback
 * type.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$Item implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 22)
    public Model_Item$ItemAISolve aiSolve;
    @RpcFieldTag(id = 13)
    public long bookId;
    @RpcFieldTag(id = 14)
    public String bookName;
    @RpcFieldTag(id = 3)
    public Model_Item$ItemBundler bundler;
    @RpcFieldTag(id = 11)
    public long chapterCatalogId;
    @RpcFieldTag(id = 12)
    public String chapterName;
    @RpcFieldTag(id = 5)
    public boolean collected;
    /**
     * createTime is held as a String. The 201 to 206 band also holds keyToken, playAuthToken,
     * itemTitle, itemDescription and quizLastSubmitAnswerKey, and all of them are strings.
     */
    @RpcFieldTag(id = 206)
    public String createTime;
    @RpcFieldTag(id = 25)
    public boolean enableAISolve;
    @RpcFieldTag(id = 23)
    public boolean errorCorrection;
    @RpcFieldTag(id = 9)
    public long exerciseCatalogId;
    @RpcFieldTag(id = 10)
    public String exerciseName;
    /**
     * This repeated field has no initializer, so it is null rather than empty until assigned. The
     * same holds for itemVideos, points and videoInfos.
     */
    @RpcFieldTag(id = 29, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$ItemField> fields;
    @RpcFieldTag(id = 18)
    public int grade;
    @RpcFieldTag(id = 19)
    public Model_Feedback$ItemSubActionContent itemActionContent;
    @RpcFieldTag(id = 204)
    public String itemDescription;
    @RpcFieldTag(id = 1)
    public long itemId;
    @RpcFieldTag(id = 203)
    public String itemTitle;
    @RpcFieldTag(id = 16)
    public int itemType;
    /**
     * Videos appear in three places: this list, the single pointVideo and the single
     * similarItemVideo. All three use Model_Item$ItemVideo.
     */
    @RpcFieldTag(id = 20, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$ItemVideo> itemVideos;
    @RpcFieldTag(id = 201)
    public String keyToken;
    @RpcFieldTag(id = 27)
    public int language;
    /**
     * This int shares its name with the int lastWatchAt inside Model_Item$ItemVideo. The
     * item-level value and the per-video values are separate fields, and nothing here keeps them
     * in step.
     */
    @RpcFieldTag(id = 7)
    public int lastWatchAt;
    @RpcFieldTag(id = 15)
    public int no;
    @RpcFieldTag(id = 30)
    public Model_Item$OcrResult ocrResult;
    @RpcFieldTag(id = 202)
    public String playAuthToken;
    @RpcFieldTag(id = 24)
    public Model_Item$ItemVideo pointVideo;
    @RpcFieldTag(id = 28, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Item$ItemPoint> points;
    @RpcFieldTag(id = 205)
    public String quizLastSubmitAnswerKey;
    @RpcFieldTag(id = 26)
    public Model_Item$ItemVideo similarItemVideo;
    /**
     * This is a plain String, not a Model_Item$StructQuestion object, and the class does not
     * convert between the two.
     */
    @RpcFieldTag(id = 8)
    public String structQuestionModel;
    @RpcFieldTag(id = 6)
    public String subject;
    @RpcFieldTag(id = 17)
    public int subjectId;
    @RpcFieldTag(id = 2)
    public int version;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<String> videoInfos;
    /**
     * videoPreloadSize and videoWaterMark use tags 100 and 101, outside the 1 to 30 band used by
     * the core item fields.
     */
    @RpcFieldTag(id = 100)
    public int videoPreloadSize;
    @RpcFieldTag(id = 101)
    public String videoWaterMark;
    @RpcFieldTag(id = 21)
    public long wrongItemId;
}
