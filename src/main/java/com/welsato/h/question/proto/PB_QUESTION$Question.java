/*
 * Holds one full question record as public fields that an RPC layer and Gson fill and read
 * directly, with no methods, so every rule here lives in the annotations. Each field's RpcFieldTag
 * id is unique in the class, and no field has id 5, 28 or 29. Nested records come from the model
 * packages, while solutions and aIAnswer use classes from this package.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_question.proto.MODEL_QUESTION$FlowControl;
import com.welsato.h.model_question.proto.MODEL_QUESTION$OcrTextInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$PostInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$SearchItem;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StateHistory;
import com.welsato.h.model_question.proto.MODEL_QUESTION$StatusFormat;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TagAIResult;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TeamInfo;
import com.welsato.h.model_question.proto.MODEL_QUESTION$TicketRefundRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QUESTION$Question implements Serializable {
    /**
     * Fixed at 0 for Java serialization; changing it makes streams written with the old value fail
     * to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long questionId;

    @RpcFieldTag(id = 2)
    public Model_Common$Image coverImage;

    @RpcFieldTag(id = 3)
    public int status;

    @RpcFieldTag(id = 4)
    public MODEL_QUESTION$StatusFormat statusFormat;

    @RpcFieldTag(id = 6)
    public int grade;

    @RpcFieldTag(id = 7)
    public String ocrText;

    @RpcFieldTag(id = 8)
    public String ocrTextModified;

    @RpcFieldTag(id = 9)
    public long chatID;

    @RpcFieldTag(id = 10)
    public int answerType;

    @RpcFieldTag(id = 11)
    public Model_Common$Image answer;

    @RpcFieldTag(id = 12)
    public Model_Common$Image explanation;

    @RpcFieldTag(id = 13)
    public long createTime;

    @RpcFieldTag(id = 14)
    public long updateTime;

    @RpcFieldTag(id = 15)
    public boolean shareable;

    @RpcFieldTag(id = 16)
    public int feedbackStatus;

    @RpcFieldTag(id = 17)
    public int feedbackActionType;

    /**
     * Gson reads and writes this field under the JSON key "AIResult", not "aIResult", so renaming
     * the Java field leaves the JSON form unchanged.
     */
    @RpcFieldTag(id = 18)
    @SerializedName("AIResult")
    public MODEL_QUESTION$TagAIResult aIResult;

    @RpcFieldTag(id = 19)
    public int questionType;

    @RpcFieldTag(id = 20)
    public Model_Common$Image markedImage;

    @RpcFieldTag(id = 21)
    public long teamID;

    @RpcFieldTag(id = 22)
    public MODEL_QUESTION$TeamInfo teams;

    @RpcFieldTag(id = 23)
    @SerializedName("IsTeamMatched")
    public boolean isTeamMatched;

    /**
     * REPEATED fields such as this one are Java Lists, and until something assigns them Java
     * leaves them null, so readers should check before iterating.
     */
    @RpcFieldTag(id = 24, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$TicketRefundRecord> ticketRefundRecords;

    /**
     * Each element is a PB_QUESTION$Solution, which carries its own statusFormat and
     * stateHistories, separate from this record's statusFormat and stateHistoryList.
     */
    @RpcFieldTag(id = 25, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QUESTION$Solution> solutions;

    @RpcFieldTag(id = 26, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$PostInfo> posts;

    @RpcFieldTag(id = 27)
    public MODEL_QUESTION$OcrTextInfo ocrTextInfo;

    @RpcFieldTag(id = 30)
    public long searchID;

    @RpcFieldTag(id = 31)
    public String crowdSourceID;

    @RpcFieldTag(id = 32, tag = RpcFieldTag.Label.REPEATED)
    public List<MODEL_QUESTION$StateHistory> stateHistoryList;

    @RpcFieldTag(id = 33)
    public long teacherID;

    @RpcFieldTag(id = 34)
    public String answerText;

    @RpcFieldTag(id = 35)
    public String explanationText;

    @RpcFieldTag(id = 36)
    public Model_Common$Image updatedAnswer;

    @RpcFieldTag(id = 37)
    public Model_Common$Image updatedExplanation;

    /**
     * Elements are boxed Integer values, so the list can hold null, unlike the primitive int
     * fields, which default to 0.
     */
    @RpcFieldTag(id = 38, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> errorReasons;

    @RpcFieldTag(id = 39)
    public int shareStatus;

    @RpcFieldTag(id = 40)
    public String shareResourceId;

    @RpcFieldTag(id = 41)
    public long versionCode;

    @RpcFieldTag(id = 42)
    public long parentID;

    /**
     * Boxed Long ids paired with the single parentID above; selfDuplicateParentID and
     * selfDuplicateChildIDList below follow the same single-plus-list shape.
     */
    @RpcFieldTag(id = 43, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> childIDList;

    @RpcFieldTag(id = 44)
    @SerializedName("AIAnswer")
    public PB_QUESTION$Answer aIAnswer;

    @RpcFieldTag(id = 45)
    public String region;

    @RpcFieldTag(id = 46)
    public String knowledgePoint;

    @RpcFieldTag(id = 47)
    public long selfDuplicateParentID;

    @RpcFieldTag(id = 48, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> selfDuplicateChildIDList;

    @RpcFieldTag(id = 49)
    public MODEL_QUESTION$FlowControl flowControl;

    @RpcFieldTag(id = 50)
    public long userID;

    @RpcFieldTag(id = 51)
    public long uid;

    @RpcFieldTag(id = 52)
    public long deviceID;

    @RpcFieldTag(id = 53)
    public MODEL_QUESTION$SearchItem item;

    @RpcFieldTag(id = 54)
    public String devicePlatform;

    @RpcFieldTag(id = 55)
    @SerializedName("os_version")
    public String osVersion;

    @RpcFieldTag(id = 56)
    public String rawOcrText;

    @RpcFieldTag(id = 57)
    public String language;

    @RpcFieldTag(id = 58, tag = RpcFieldTag.Label.REPEATED)
    public List<String> vIDs;

    @RpcFieldTag(id = 59)
    public String vidRegion;

    @RpcFieldTag(id = 60, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> albumIDs;

    @RpcFieldTag(id = 61)
    public String albumRegion;
}
