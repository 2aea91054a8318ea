/*
 * Lists the kinds of shared content, each tied to a fixed wire number. Gson maps each constant to
 * and from that number written as a string through @SerializedName. findByValue turns an int back
 * into a constant, and getValue returns the number for every constant except UNRECOGNIZED.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Share$ShareType {
    /**
     * The numbers are sparse, falling in groups 0 to 5, 10 to 30, 110 to 160 and 1000 to 1003. A
     * value between groups, such as 6 or 999, matches no constant.
     */
    @SerializedName("0")
    ShareType_UNKNOW(0),
    @SerializedName("1")
    ShareType_Solution(1),
    @SerializedName("2")
    ShareType_LibraryVideo(2),
    @SerializedName("3")
    ShareType_FormulaSolution(3),
    @SerializedName("4")
    ShareType_ManualSolve(4),
    @SerializedName("5")
    ShareType_PDF(5),
    @SerializedName("10")
    ShareType_DailyQuiz(10),
    @SerializedName("20")
    ShareType_MockTest(20),
    @SerializedName("30")
    ShareType_Question(30),
    @SerializedName("110")
    ShareType_ConceptVideo(110),
    @SerializedName("120")
    ShareType_ChapterVideo(120),
    @SerializedName("130")
    ShareType_SimilarSolution(130),
    @SerializedName("160")
    ShareType_MasterClasses(160),
    @SerializedName("1000")
    ShareType_InvitationCode(1000),
    @SerializedName("1001")
    ShareType_TeamGrouping(1001),
    @SerializedName("1002")
    ShareType_CommunityPost(1002),
    @SerializedName("1003")
    ShareType_QuestionAnswer(1003),
    UNRECOGNIZED(-1);

    /**
     * These compile-time constants can serve as switch labels, which the instance field value
     * cannot. Each must equal its constant's constructor argument, for example
     * ShareType_QuestionAnswer_VALUE 1003 and ShareType_QuestionAnswer(1003), or code switching on
     * them silently disagrees with getValue.
     */
    public static final int ShareType_ChapterVideo_VALUE = 120;
    public static final int ShareType_CommunityPost_VALUE = 1002;
    public static final int ShareType_ConceptVideo_VALUE = 110;
    public static final int ShareType_DailyQuiz_VALUE = 10;
    public static final int ShareType_FormulaSolution_VALUE = 3;
    public static final int ShareType_InvitationCode_VALUE = 1000;
    public static final int ShareType_LibraryVideo_VALUE = 2;
    public static final int ShareType_ManualSolve_VALUE = 4;
    public static final int ShareType_MasterClasses_VALUE = 160;
    public static final int ShareType_MockTest_VALUE = 20;
    public static final int ShareType_PDF_VALUE = 5;
    public static final int ShareType_QuestionAnswer_VALUE = 1003;
    public static final int ShareType_Question_VALUE = 30;
    public static final int ShareType_SimilarSolution_VALUE = 130;
    public static final int ShareType_Solution_VALUE = 1;
    public static final int ShareType_TeamGrouping_VALUE = 1001;
    public static final int ShareType_UNKNOW_VALUE = 0;
    /**
     * This holds the number passed to the constructor, and it is -1 only for UNRECOGNIZED.
     */
    public final int value;

    private PB_Share$ShareType(int value) {
        this.value = value;
    }

    /**
     * The method maps numbers one to one through the switch and returns null, not UNRECOGNIZED,
     * for anything else. For example, findByValue(1001) gives ShareType_TeamGrouping, while
     * findByValue(-1) and findByValue(7) give null, so callers must check for null.
     */
    public static PB_Share$ShareType findByValue(int value) {
        switch(value) {
            case 0:
                return ShareType_UNKNOW;
            case 1:
                return ShareType_Solution;
            case 2:
                return ShareType_LibraryVideo;
            case 3:
                return ShareType_FormulaSolution;
            case 4:
                return ShareType_ManualSolve;
            case 5:
                return ShareType_PDF;
            case 10:
                return ShareType_DailyQuiz;
            case 20:
                return ShareType_MockTest;
            case 30:
                return ShareType_Question;
            case 110:
                return ShareType_ConceptVideo;
            case 120:
                return ShareType_ChapterVideo;
            case 130:
                return ShareType_SimilarSolution;
            case 160:
                return ShareType_MasterClasses;
            case 1000:
                return ShareType_InvitationCode;
            case 1001:
                return ShareType_TeamGrouping;
            case 1002:
                return ShareType_CommunityPost;
            case 1003:
                return ShareType_QuestionAnswer;
            default:
                return null;
        }
    }

    public final int getValue() {
        // The check makes sure the -1 sentinel is never handed out as a real share type number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }
}
