/*
 * Serializable RPC message for one item. It holds ids, names and flags, plus nested messages from
 * this package: an ItemBundler, ItemVideo values in a list and in two single slots, an
 * ItemAISolve, ItemPoint and ItemField lists, and an OcrResult. It also holds an
 * ItemSubActionContent from the feedback package. Every field is public and mutable, and carries a
 * numeric RpcFieldTag id; list fields are labelled REPEATED. Until something assigns them, fields
 * keep Java defaults: 0, false or null.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_feedback.proto.Model_Feedback$ItemSubActionContent;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Item$Item implements Serializable {
	/**
	 * Fixing the UID at 0 makes Java serialization compare a constant, not one computed from the
	 * class shape. Every class in this document declares the same value; the enum does not.
	 */
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public long itemId;
	@RpcFieldTag(id = 2)
	public int version;
	@RpcFieldTag(id = 3)
	public Model_Item$ItemBundler bundler;
	/**
	 * Raw Strings, unlike itemVideos at tag 20, which holds ItemVideo messages.
	 */
	@RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
	public List<String> videoInfos;
	@RpcFieldTag(id = 5)
	public boolean collected;
	@RpcFieldTag(id = 6)
	public String subject;
	@RpcFieldTag(id = 7)
	public int lastWatchAt;
	@RpcFieldTag(id = 8)
	public String structQuestionModel;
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
	public int itemType;
	@RpcFieldTag(id = 17)
	public int subjectId;
	@RpcFieldTag(id = 18)
	public int grade;
	@RpcFieldTag(id = 19)
	public Model_Feedback$ItemSubActionContent itemActionContent;
	/**
	 * Uses the same ItemVideo type as pointVideo (24) and similarItemVideo (26). ItemVideo also
	 * has its own isSimilarVideo flag.
	 */
	@RpcFieldTag(id = 20, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Item$ItemVideo> itemVideos;
	@RpcFieldTag(id = 21)
	public long wrongItemId;
	@RpcFieldTag(id = 22)
	public Model_Item$ItemAISolve aiSolve;
	@RpcFieldTag(id = 23)
	public boolean errorCorrection;
	@RpcFieldTag(id = 24)
	public Model_Item$ItemVideo pointVideo;
	@RpcFieldTag(id = 25)
	public boolean enableAISolve;
	@RpcFieldTag(id = 26)
	public Model_Item$ItemVideo similarItemVideo;
	@RpcFieldTag(id = 27)
	public int language;
	@RpcFieldTag(id = 28, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Item$ItemPoint> points;
	@RpcFieldTag(id = 29, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Item$ItemField> fields;
	@RpcFieldTag(id = 30)
	public Model_Item$OcrResult ocrResult;
	@RpcFieldTag(id = 31)
	public String itemKey;
	/**
	 * Tag ids are not consecutive: 32 to 99 and 102 to 200 go unused in this class.
	 */
	@RpcFieldTag(id = 100)
	public int videoPreloadSize;
	@RpcFieldTag(id = 101)
	public String videoWaterMark;
	@RpcFieldTag(id = 201)
	public String keyToken;
	@RpcFieldTag(id = 202)
	public String playAuthToken;
	@RpcFieldTag(id = 203)
	public String itemTitle;
	@RpcFieldTag(id = 204)
	public String itemDescription;
	@RpcFieldTag(id = 205)
	public String quizLastSubmitAnswerKey;
	/**
	 * A String here, while Model_Learning$BishenArticle.createTime is a long.
	 */
	@RpcFieldTag(id = 206)
	public String createTime;
}
