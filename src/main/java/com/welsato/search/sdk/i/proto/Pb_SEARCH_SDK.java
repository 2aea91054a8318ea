/*
 * Declares the message and enum types for an image search service: page, item, finger and pre-item
 * search requests, a device strategy call and an auth call, plus the nested results they return.
 * Each enum pairs a constant with a wire number. findByValue turns a number into a constant and
 * returns null when the number is not listed; getValue turns a constant into its number and
 * rejects UNRECOGNIZED. Message classes keep those numbers as plain int fields, so converting them
 * is left to callers. A search response's ImageSearchCommResp leads through ImageSearchResult to
 * ImageSearchPage, whose lists hold ImageSearchItem with Item entries, or ImageSearchItemV2 with
 * SubSearchItem and SolveItem children. Every type is a mutable holder with public fields, with no
 * shared state and no required call order.
 */
package com.welsato.search.sdk.i.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Final outer holder that only namespaces the nested types; it has no fields or methods of its
 * own, so each nested type is referred to as Pb_SEARCH_SDK.Name.
 */
public final class Pb_SEARCH_SDK {
    /**
     * Algorithm kind numbers. Like every enum here, a constant's number is written three times: in
     * the private constructor argument, in a matching *_VALUE int constant and as its Gson name.
     * When adding a constant, keep all three equal and add a branch to findByValue, or lookups of
     * the new number return null.
     */
    @RpcKeep
    public enum AlgorithmType {
        /**
         * Gson writes and reads this constant as the JSON string "0" instead of its Java name;
         * each other annotated constant follows the same pattern with its own number.
         */
        @SerializedName("0")
        AlgorithmType_NotUsed(0),
        @SerializedName("1")
        AlgorithmType_ImageRotate(1),
        @SerializedName("2")
        AlgorithmType_Fuzzy_Recognition(2),
        @SerializedName("3")
        AlgorithmType_Flip(3),
        @SerializedName("4")
        AlgorithmType_Perspective(4),
        @SerializedName("5")
        AlgorithmType_Rotate_And_Flip(5),
        /**
         * Sentinel with number -1 and no Gson name. findByValue never returns it and getValue
         * throws for it, so it only turns up where code assigns it directly.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time int constants, usable as case labels in a switch over a raw int field,
         * where the enum constants themselves cannot appear.
         */
        public static final int AlgorithmType_Flip_VALUE = 3;
        public static final int AlgorithmType_Fuzzy_Recognition_VALUE = 2;
        public static final int AlgorithmType_ImageRotate_VALUE = 1;
        public static final int AlgorithmType_NotUsed_VALUE = 0;
        public static final int AlgorithmType_Perspective_VALUE = 4;
        public static final int AlgorithmType_Rotate_And_Flip_VALUE = 5;
        /**
         * Public, so reading the field directly skips the UNRECOGNIZED check in getValue and
         * yields -1 for that constant.
         */
        public final int value;

        private AlgorithmType(int i) {
            this.value = i;
        }

        /**
         * Maps a wire number to its constant by testing 0 through 5 in turn. For example, 4 fails
         * the first four tests and returns AlgorithmType_Perspective, while -1, 6 or any other
         * unlisted number returns null rather than UNRECOGNIZED, so callers must handle null.
         */
        public static AlgorithmType findByValue(int i) {
            if (i == 0) {
                return AlgorithmType_NotUsed;
            }
            if (i == 1) {
                return AlgorithmType_ImageRotate;
            }
            if (i == 2) {
                return AlgorithmType_Fuzzy_Recognition;
            }
            if (i == 3) {
                return AlgorithmType_Flip;
            }
            if (i == 4) {
                return AlgorithmType_Perspective;
            }
            // Inverted last test: any number not matched above and not equal to 5 returns null
            // here, so 5 is the only value that reaches the final return.
            if (i != 5) {
                return null;
            }
            return AlgorithmType_Rotate_And_Flip;
        }

        /**
         * Returns the constructor number for each listed constant. For UNRECOGNIZED it throws
         * IllegalArgumentException instead of returning -1, so the sentinel cannot be passed on as
         * if it were a valid number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Flip state numbers 0 to 2, with the same lookup and getValue rules as AlgorithmType.
     */
    @RpcKeep
    public enum FlipState {
        @SerializedName("0")
        FLIP_NONE(0),
        @SerializedName("1")
        FLIP_HORIZONTALLY(1),
        @SerializedName("2")
        FLIP_VERTICALLY(2),
        UNRECOGNIZED(-1);

        public static final int FLIP_HORIZONTALLY_VALUE = 1;
        public static final int FLIP_NONE_VALUE = 0;
        public static final int FLIP_VERTICALLY_VALUE = 2;
        public final int value;

        private FlipState(int i) {
            this.value = i;
        }

        /**
         * 0 and 1 match the first two tests, 2 reaches the final return, and anything else,
         * including -1, gives null.
         */
        public static FlipState findByValue(int i) {
            if (i == 0) {
                return FLIP_NONE;
            }
            if (i == 1) {
                return FLIP_HORIZONTALLY;
            }
            if (i != 2) {
                return null;
            }
            return FLIP_VERTICALLY;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Render box type numbers 0 to 2; findByValue returns null for any number outside that range.
     */
    @RpcKeep
    public enum RenderBoxType {
        @SerializedName("0")
        RenderBoxTypeUnknown(0),
        @SerializedName("1")
        RenderBoxTypeMatrix(1),
        @SerializedName("2")
        RenderBoxTypeAutoSolve(2),
        UNRECOGNIZED(-1);

        public static final int RenderBoxTypeAutoSolve_VALUE = 2;
        public static final int RenderBoxTypeMatrix_VALUE = 1;
        public static final int RenderBoxTypeUnknown_VALUE = 0;
        public final int value;

        private RenderBoxType(int i) {
            this.value = i;
        }

        public static RenderBoxType findByValue(int i) {
            if (i == 0) {
                return RenderBoxTypeUnknown;
            }
            if (i == 1) {
                return RenderBoxTypeMatrix;
            }
            if (i != 2) {
                return null;
            }
            return RenderBoxTypeAutoSolve;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Rotation codes run 0 to 3 in steps of one; they are not degrees, so a quarter turn is code
     * 1. findByValue(90) returns null, while findByValue(2) returns RotateAngleType_180.
     */
    @RpcKeep
    public enum RotateAngleType {
        @SerializedName("0")
        RotateAngleType_0(0),
        @SerializedName("1")
        RotateAngleType_90(1),
        @SerializedName("2")
        RotateAngleType_180(2),
        @SerializedName("3")
        RotateAngleType_270(3),
        UNRECOGNIZED(-1);

        public static final int RotateAngleType_0_VALUE = 0;
        public static final int RotateAngleType_180_VALUE = 2;
        public static final int RotateAngleType_270_VALUE = 3;
        public static final int RotateAngleType_90_VALUE = 1;
        public final int value;

        private RotateAngleType(int i) {
            this.value = i;
        }

        /**
         * Tests 0, 1 and 2 in turn, sends every remaining number other than 3 to null, and returns
         * RotateAngleType_270 only for 3.
         */
        public static RotateAngleType findByValue(int i) {
            if (i == 0) {
                return RotateAngleType_0;
            }
            if (i == 1) {
                return RotateAngleType_90;
            }
            if (i == 2) {
                return RotateAngleType_180;
            }
            if (i != 3) {
                return null;
            }
            return RotateAngleType_270;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Search status numbers with a gap: 0 to 4 are consecutive, and the Exception constant jumps
     * to 100.
     */
    @RpcKeep
    public enum SearchStatus {
        @SerializedName("0")
        SSNotUsed(0),
        @SerializedName("1")
        Submitted(1),
        @SerializedName("2")
        Searching(2),
        @SerializedName("3")
        Corrected(3),
        @SerializedName("4")
        NoAnswer(4),
        /**
         * Inside this enum, the bare name Exception in an expression refers to this constant, not
         * to java.lang.Exception, so code placed here that needs the exception class must qualify
         * it.
         */
        @SerializedName("100")
        Exception(100),
        UNRECOGNIZED(-1);

        public static final int Corrected_VALUE = 3;
        public static final int Exception_VALUE = 100;
        public static final int NoAnswer_VALUE = 4;
        public static final int SSNotUsed_VALUE = 0;
        public static final int Searching_VALUE = 2;
        public static final int Submitted_VALUE = 1;
        public final int value;

        private SearchStatus(int i) {
            this.value = i;
        }

        /**
         * Tests 0 through 4 and then 100. Negative numbers, 5 to 99 and anything above 100 all
         * return null; for example, findByValue(5) is null and findByValue(100) is Exception.
         */
        public static SearchStatus findByValue(int i) {
            if (i == 0) {
                return SSNotUsed;
            }
            if (i == 1) {
                return Submitted;
            }
            if (i == 2) {
                return Searching;
            }
            if (i == 3) {
                return Corrected;
            }
            if (i == 4) {
                return NoAnswer;
            }
            if (i != 100) {
                return null;
            }
            return Exception;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Sub-item type numbers 0 to 2, using the shared null-on-unknown lookup.
     */
    @RpcKeep
    public enum SubItemType {
        @SerializedName("0")
        SubItemType_Unknown(0),
        @SerializedName("1")
        SubItemType_Matrix(1),
        @SerializedName("2")
        SubItemType_AutoSolve(2),
        UNRECOGNIZED(-1);

        public static final int SubItemType_AutoSolve_VALUE = 2;
        public static final int SubItemType_Matrix_VALUE = 1;
        public static final int SubItemType_Unknown_VALUE = 0;
        public final int value;

        private SubItemType(int i) {
            this.value = i;
        }

        public static SubItemType findByValue(int i) {
            if (i == 0) {
                return SubItemType_Unknown;
            }
            if (i == 1) {
                return SubItemType_Matrix;
            }
            if (i != 2) {
                return null;
            }
            return SubItemType_AutoSolve;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Two-value status with numbers 0 and 1; findByValue treats every other number, including -1,
     * as unknown and returns null.
     */
    @RpcKeep
    public enum ItemCorrectStatus {
        @SerializedName("0")
        ItemCorrectStatus_Origin(0),
        @SerializedName("1")
        ItemCorrectStatus_Manual(1),
        UNRECOGNIZED(-1);

        public static final int ItemCorrectStatus_Manual_VALUE = 1;
        public static final int ItemCorrectStatus_Origin_VALUE = 0;
        public final int value;

        private ItemCorrectStatus(int i) {
            this.value = i;
        }

        public static ItemCorrectStatus findByValue(int i) {
            if (i == 0) {
                return ItemCorrectStatus_Origin;
            }
            if (i != 1) {
                return null;
            }
            return ItemCorrectStatus_Manual;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Render field type numbers in two bands: 0 to 14 and 100001 to 100005. No constants fill the
     * gap between them, so numbers such as 15 or 100000 look up as null.
     */
    @RpcKeep
    public enum ImageSearchFieldRenderType {
        @SerializedName("0")
        ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED(0),
        @SerializedName("1")
        ImageSearchFieldRenderType_ANSWER_TIAN_WORD(1),
        @SerializedName("2")
        ImageSearchFieldRenderType_INTERPRET(2),
        @SerializedName("3")
        ImageSearchFieldRenderType_EXAMPLE_SENTENCE(3),
        @SerializedName("4")
        ImageSearchFieldRenderType_GROUP_WORD(4),
        @SerializedName("5")
        ImageSearchFieldRenderType_SYNONYM_ANTONYM(5),
        @SerializedName("6")
        ImageSearchFieldRenderType_DERIVATION(6),
        @SerializedName("7")
        ImageSearchFieldRenderType_POEM_AD_AN_CONTENT(7),
        @SerializedName("8")
        ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY(8),
        @SerializedName("9")
        ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION(9),
        @SerializedName("10")
        ImageSearchFieldRenderType_POEM_ANNOTATION(10),
        @SerializedName("11")
        ImageSearchFieldRenderType_ANSWER_RELATED_WORD(11),
        @SerializedName("12")
        ImageSearchFieldRenderType_ANSWER_GENERAL(12),
        @SerializedName("13")
        ImageSearchFieldRenderType_ANSWER_GENERAL_STRING(13),
        @SerializedName("14")
        ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX(14),
        /**
         * First constant of the upper band; its constructor number, its Gson name "100001" and its
         * _VALUE constant must stay identical, as in the lower band.
         */
        @SerializedName("100001")
        ImageSearchFieldRenderType_ANSWER_AI_SOLVE(100001),
        @SerializedName("100002")
        ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE(100002),
        @SerializedName("100003")
        ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE(100003),
        @SerializedName("100004")
        ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM(100004),
        @SerializedName("100005")
        ImageSearchFieldRenderType_ANSWER_ORAL(100005),
        UNRECOGNIZED(-1);

        /**
         * These constants are sorted by name rather than by number, so check each one against its
         * constructor argument by name, not by position.
         */
        public static final int ImageSearchFieldRenderType_ANSWER_AI_SOLVE_VALUE = 100001;
        public static final int ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX_VALUE = 14;
        public static final int ImageSearchFieldRenderType_ANSWER_GENERAL_STRING_VALUE = 13;
        public static final int ImageSearchFieldRenderType_ANSWER_GENERAL_VALUE = 12;
        public static final int ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE_VALUE = 100002;
        public static final int ImageSearchFieldRenderType_ANSWER_ORAL_VALUE = 100005;
        public static final int ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE_VALUE = 100003;
        public static final int ImageSearchFieldRenderType_ANSWER_RELATED_WORD_VALUE = 11;
        public static final int ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM_VALUE = 100004;
        public static final int ImageSearchFieldRenderType_ANSWER_TIAN_WORD_VALUE = 1;
        public static final int ImageSearchFieldRenderType_DERIVATION_VALUE = 6;
        public static final int ImageSearchFieldRenderType_EXAMPLE_SENTENCE_VALUE = 3;
        public static final int ImageSearchFieldRenderType_GROUP_WORD_VALUE = 4;
        public static final int ImageSearchFieldRenderType_INTERPRET_VALUE = 2;
        public static final int ImageSearchFieldRenderType_POEM_AD_AN_CONTENT_VALUE = 7;
        public static final int ImageSearchFieldRenderType_POEM_ANNOTATION_VALUE = 10;
        public static final int ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY_VALUE = 8;
        public static final int ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION_VALUE = 9;
        public static final int ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED_VALUE = 0;
        public static final int ImageSearchFieldRenderType_SYNONYM_ANTONYM_VALUE = 5;
        public final int value;

        private ImageSearchFieldRenderType(int i) {
            this.value = i;
        }

        /**
         * The outer switch covers the lower band directly, and its default passes every other
         * number to a second switch for the upper band. For example, 7 returns
         * ImageSearchFieldRenderType_POEM_AD_AN_CONTENT from the outer switch, while 100003 misses
         * every outer case and returns ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE
         * from the inner one.
         */
        public static ImageSearchFieldRenderType findByValue(int i) {
            switch (i) {
                case 0:
                    return ImageSearchFieldRenderType_RENDER_TYPE_NOT_USED;
                case 1:
                    return ImageSearchFieldRenderType_ANSWER_TIAN_WORD;
                case 2:
                    return ImageSearchFieldRenderType_INTERPRET;
                case 3:
                    return ImageSearchFieldRenderType_EXAMPLE_SENTENCE;
                case 4:
                    return ImageSearchFieldRenderType_GROUP_WORD;
                case 5:
                    return ImageSearchFieldRenderType_SYNONYM_ANTONYM;
                case 6:
                    return ImageSearchFieldRenderType_DERIVATION;
                case 7:
                    return ImageSearchFieldRenderType_POEM_AD_AN_CONTENT;
                case 8:
                    return ImageSearchFieldRenderType_POEM_AUTHOR_BIOGRAPHY;
                case 9:
                    return ImageSearchFieldRenderType_POEM_MODERN_TRANSLATION;
                case 10:
                    return ImageSearchFieldRenderType_POEM_ANNOTATION;
                case 11:
                    return ImageSearchFieldRenderType_ANSWER_RELATED_WORD;
                case 12:
                    return ImageSearchFieldRenderType_ANSWER_GENERAL;
                case 13:
                    return ImageSearchFieldRenderType_ANSWER_GENERAL_STRING;
                case 14:
                    return ImageSearchFieldRenderType_ANSWER_GENERAL_LATEX;
                default:
                    switch (i) {
                        case 100001:
                            return ImageSearchFieldRenderType_ANSWER_AI_SOLVE;
                        case 100002:
                            return ImageSearchFieldRenderType_ANSWER_ORAL_AUTO_SOLVE;
                        case 100003:
                            return ImageSearchFieldRenderType_ANSWER_ORAL_VIDEO_AUTO_SOLVE;
                        case 100004:
                            return ImageSearchFieldRenderType_ANSWER_TAG_SOLVE_PROBLEM;
                        case 100005:
                            return ImageSearchFieldRenderType_ANSWER_ORAL;
                        // Numbers in neither band, such as -1, 15, 100000 or 100006, end here as
                        // null.
                        default:
                            return null;
                    }
            }
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Correction result numbers 0 to 2; findByValue returns null for any other number.
     */
    @RpcKeep
    public enum ItemCorrectResult {
        @SerializedName("0")
        ItemCorrectResult_NotCorrected(0),
        @SerializedName("1")
        ItemCorrectResult_Right(1),
        @SerializedName("2")
        ItemCorrectResult_Wrong(2),
        UNRECOGNIZED(-1);

        public static final int ItemCorrectResult_NotCorrected_VALUE = 0;
        public static final int ItemCorrectResult_Right_VALUE = 1;
        public static final int ItemCorrectResult_Wrong_VALUE = 2;
        public final int value;

        private ItemCorrectResult(int i) {
            this.value = i;
        }

        public static ItemCorrectResult findByValue(int i) {
            if (i == 0) {
                return ItemCorrectResult_NotCorrected;
            }
            if (i == 1) {
                return ItemCorrectResult_Right;
            }
            if (i != 2) {
                return null;
            }
            return ItemCorrectResult_Wrong;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Scene numbers 0 to 2, using the shared null-on-unknown lookup.
     */
    @RpcKeep
    public enum ImageSearchScene {
        @SerializedName("0")
        ImageSearchScene_NotUsed(0),
        @SerializedName("1")
        ImageSearchScene_PageSearch(1),
        @SerializedName("2")
        ImageSearchScene_ItemSearch(2),
        UNRECOGNIZED(-1);

        public static final int ImageSearchScene_ItemSearch_VALUE = 2;
        public static final int ImageSearchScene_NotUsed_VALUE = 0;
        public static final int ImageSearchScene_PageSearch_VALUE = 1;
        public final int value;

        private ImageSearchScene(int i) {
            this.value = i;
        }

        public static ImageSearchScene findByValue(int i) {
            if (i == 0) {
                return ImageSearchScene_NotUsed;
            }
            if (i == 1) {
                return ImageSearchScene_PageSearch;
            }
            if (i != 2) {
                return null;
            }
            return ImageSearchScene_ItemSearch;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Preprocess type numbers 0 to 2; findByValue returns null for any other number.
     */
    @RpcKeep
    public enum PreprocessType {
        @SerializedName("0")
        PRE_TYPE_NOT_USED(0),
        @SerializedName("1")
        PRE_TYPE_ITEM_SEARCH_P(1),
        @SerializedName("2")
        PRE_TYPE_ITEM_SEARCH_V2(2),
        UNRECOGNIZED(-1);

        public static final int PRE_TYPE_ITEM_SEARCH_P_VALUE = 1;
        public static final int PRE_TYPE_ITEM_SEARCH_V2_VALUE = 2;
        public static final int PRE_TYPE_NOT_USED_VALUE = 0;
        public final int value;

        private PreprocessType(int i) {
            this.value = i;
        }

        public static PreprocessType findByValue(int i) {
            if (i == 0) {
                return PRE_TYPE_NOT_USED;
            }
            if (i == 1) {
                return PRE_TYPE_ITEM_SEARCH_P;
            }
            if (i != 2) {
                return null;
            }
            return PRE_TYPE_ITEM_SEARCH_V2;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Device platform numbers 0 to 2; like the other enums, it maps -1 and out-of-range numbers to
     * null rather than UNRECOGNIZED.
     */
    @RpcKeep
    public enum DevicePlatform {
        @SerializedName("0")
        DevicePlatform_NotUsed(0),
        @SerializedName("1")
        DevicePlatform_Android(1),
        @SerializedName("2")
        DevicePlatform_IOS(2),
        UNRECOGNIZED(-1);

        public static final int DevicePlatform_Android_VALUE = 1;
        public static final int DevicePlatform_IOS_VALUE = 2;
        public static final int DevicePlatform_NotUsed_VALUE = 0;
        public final int value;

        private DevicePlatform(int i) {
            this.value = i;
        }

        public static DevicePlatform findByValue(int i) {
            if (i == 0) {
                return DevicePlatform_NotUsed;
            }
            if (i == 1) {
                return DevicePlatform_Android;
            }
            if (i != 2) {
                return null;
            }
            return DevicePlatform_IOS;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Payload that holds a single flip state number.
     */
    @RpcKeep
    public static final class AlgorithmFlipData implements Serializable {
        /**
         * Fixed at 0, like every serialVersionUID here, so Java serialization uses this value
         * instead of computing one from the class shape. Changing it makes objects serialized
         * under the old value fail to deserialize.
         */
        public static final long serialVersionUID = 0;
        /**
         * Plain int rather than a FlipState, so an unlisted number is stored unchanged; converting
         * it with FlipState.findByValue can return null.
         */
        @RpcFieldTag(id = 1)
        public int flipState;
    }

    /**
     * Declares no fields besides serialVersionUID, so an instance carries no data beyond its type.
     */
    @RpcKeep
    public static final class AlgorithmFuzzyRecognitionData implements Serializable {
        public static final long serialVersionUID = 0;
    }

    /**
     * Ids run against declaration order here: rotateType is 1 and flipState is 2. Moving the
     * fields leaves each id as written, so keep the ids stable and unique within the class rather
     * than relying on field position.
     */
    @RpcKeep
    public static final class AlgorithmRotateAndFlipData implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public int flipState;
        @RpcFieldTag(id = 1)
        public int rotateType;
    }

    /**
     * Payload with one rotation number at id 1, the same id that rotateType has in
     * AlgorithmRotateAndFlipData.
     */
    @RpcKeep
    public static final class AlgorithmRotateData implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int rotateType;
    }

    /**
     * Auth request that carries only the shared base request.
     */
    @RpcKeep
    public static final class AuthReq implements Serializable {
        public static final long serialVersionUID = 0;
        /**
         * Every request class here puts the base request at id 255 under the JSON name "BaseReq";
         * this capitalised name replaces the Java field name in Gson output.
         */
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
    }

    /**
     * Auth response: an auth string at id 1 plus the shared base response at id 255 under the JSON
     * name "BaseResp".
     */
    @RpcKeep
    public static final class AuthResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String auth;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
    }

    /**
     * Outline made of an ordered list of points. The list is REPEATED-tagged, and a null list and
     * an empty list are different Java states that readers must both handle.
     */
    @RpcKeep
    public static final class BasicBox implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchPoint> points;
    }

    /**
     * Wraps a list of ImageAlgorithm entries. FingerSearchReq and PreItemSearchReq embed one
     * wrapper, while PageSearchReq holds a list of them.
     */
    @RpcKeep
    public static final class ClientImageAlgorithmInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageAlgorithm> algorithmList;
    }

    /**
     * Outline with correction data: the box at id 1, a result number at 2, a long id at 3 and a
     * column index at 4.
     */
    @RpcKeep
    public static final class CorrectBox implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public BasicBox box;
        @RpcFieldTag(id = 4)
        public int columnBoxIndex;
        @RpcFieldTag(id = 2)
        public int correctResult;
        @RpcFieldTag(id = 3)
        public long searchCorrectId;
    }

    /**
     * Same shape as CorrectBox, but it holds a Frame instead of a BasicBox and has no column
     * index.
     */
    @RpcKeep
    public static final class CorrectFrame implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Frame contentFrame;
        @RpcFieldTag(id = 2)
        public int correctResult;
        @RpcFieldTag(id = 3)
        public long searchCorrectId;
    }

    /**
     * Point list with a display flag and a result number, which are the two fields BasicBox lacks.
     */
    @RpcKeep
    public static final class Frame implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public int correctResult;
        @RpcFieldTag(id = 2)
        public boolean display;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchPoint> points;
    }

    /**
     * Single-image request built around one image string and one point. Its ids are 1 to 7 plus
     * 255, and its fields are declared alphabetically rather than in id order.
     */
    @RpcKeep
    public static final class FingerSearchReq implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int bizId;
        /**
         * Free-form string map at id 7; unlike the list fields, it carries no REPEATED label.
         */
        @RpcFieldTag(id = 7)
        public Map<String, String> extra;
        /**
         * Single image string, whereas PageSearchReq sends a repeated list of strings.
         */
        @RpcFieldTag(id = 2)
        public String image;
        @RpcFieldTag(id = 6)
        public ClientImageAlgorithmInfo imageAlgorithmInfo;
        @RpcFieldTag(id = 3)
        public ImageSearchPoint point;
        @RpcFieldTag(id = 4)
        public String requestId;
        @RpcFieldTag(id = 5)
        public SDKInfo sdkInfo;
    }

    /**
     * Base response at 255 and an ImageSearchCommResp at id 1, the same result type and id that
     * PageSearchResp and ItemSearchResp use.
     */
    @RpcKeep
    public static final class FingerSearchResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public ImageSearchCommResp result;
    }

    /**
     * Strategy request: business id, scene number and SDK info, plus the base request at 255.
     */
    @RpcKeep
    public static final class GetDeviceStrategyReq implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int bizId;
        @RpcFieldTag(id = 3)
        public int scene;
        @RpcFieldTag(id = 2)
        public SDKInfo sdkInfo;
    }

    /**
     * Strategy response with a string name at id 2 and a list of numbers at id 1.
     */
    @RpcKeep
    public static final class GetDeviceStrategyResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
        /**
         * Has no SerializedName, so its JSON key is the Java field name exactly as written.
         */
        @RpcFieldTag(id = 2)
        public String teldalixBizName;
        /**
         * Repeated boxed integers: each element is a raw number rather than an enum constant and
         * may be null in Java, so unboxing it without a check can throw.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<Integer> recommendAlgorithms;
    }

    /**
     * Item record with ids 1 to 11. fields, itemVideos and points are REPEATED lists; the other
     * fields are single values or nested messages that may be null.
     */
    @RpcKeep
    public static final class Item implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 9)
        public ItemAISolve aiSolve;
        @RpcFieldTag(id = 3)
        public ItemBundler bundler;
        @RpcFieldTag(id = 11, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchRenderField> fields;
        @RpcFieldTag(id = 7)
        public int grade;
        @RpcFieldTag(id = 1)
        public long itemId;
        @RpcFieldTag(id = 5)
        public int itemType;
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
        public List<ItemVideo> itemVideos;
        @RpcFieldTag(id = 10, tag = RpcFieldTag.Label.REPEATED)
        public List<ItemPoint> points;
        @RpcFieldTag(id = 4)
        public String subject;
        @RpcFieldTag(id = 6)
        public int subjectId;
        @RpcFieldTag(id = 2)
        public int version;
    }

    /**
     * Five single fields with ids 1 to 5, declared alphabetically rather than in id order.
     */
    @RpcKeep
    public static final class ItemAISolve implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public int aiSolveType;
        @RpcFieldTag(id = 3)
        public String content;
        @RpcFieldTag(id = 1)
        public String fullUrl;
        @RpcFieldTag(id = 2)
        public String payload;
        @RpcFieldTag(id = 5)
        public int secondItemType;
    }

    /**
     * Four string fields with ids 1 to 4.
     */
    @RpcKeep
    public static final class ItemBundler implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String answer;
        @RpcFieldTag(id = 1)
        public String content;
        @RpcFieldTag(id = 3)
        public String hint;
        @RpcFieldTag(id = 4)
        public String remark;
    }

    /**
     * Point entry with ids 1 to 5; pointId and treeId are longs, and minor and class_ are ints.
     */
    @RpcKeep
    public static final class ItemPoint implements Serializable {
        public static final long serialVersionUID = 0;
        /**
         * class is a Java keyword and cannot name a field, so the field is class_ in code while
         * Gson uses "class" as its JSON key.
         */
        @RpcFieldTag(id = 5)
        @SerializedName("class")
        public int class_;
        @RpcFieldTag(id = 2)
        public int minor;
        @RpcFieldTag(id = 3)
        public String name;
        @RpcFieldTag(id = 1)
        public long pointId;
        @RpcFieldTag(id = 4)
        public long treeId;
    }

    /**
     * Declared ids are 1, 2, 3 and 9; ids 4 to 8 are not used in this class.
     */
    @RpcKeep
    public static final class ItemVideo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String coverImage;
        @RpcFieldTag(id = 1)
        public String vid;
        @RpcFieldTag(id = 9)
        public String vTitle;
        @RpcFieldTag(id = 3)
        public String videoModel;
    }

    /**
     * Multi-image request: images is a repeated string list at id 2, and imageAlgorithmInfo is a
     * repeated list of ClientImageAlgorithmInfo wrappers at id 7, where the single-image requests
     * hold one wrapper.
     */
    @RpcKeep
    public static final class PageSearchReq implements Serializable {
        public static final long serialVersionUID = 0;
        /**
         * Preprocess info at id 5, kept separate from the client algorithm list at id 7.
         */
        @RpcFieldTag(id = 5)
        public ImagePreProcessAlgorithmInfo algorithmInfo;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int bizId;
        @RpcFieldTag(id = 3)
        public Map<String, String> extra;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
        public List<ClientImageAlgorithmInfo> imageAlgorithmInfo;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
        public List<String> images;
        @RpcFieldTag(id = 4)
        public String requestId;
        @RpcFieldTag(id = 6)
        public SDKInfo sdkInfo;
    }

    /**
     * Page search response that adds an imageUpdated flag at id 2 beside the common result.
     */
    @RpcKeep
    public static final class PageSearchResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
        @RpcFieldTag(id = 2)
        public boolean imageUpdated;
        @RpcFieldTag(id = 1)
        public ImageSearchCommResp result;
    }

    /**
     * Pre-item search request for a single image, with preprocess info at id 3 and client
     * algorithm info at id 6.
     */
    @RpcKeep
    public static final class PreItemSearchReq implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public ImagePreProcessAlgorithmInfo algorithmInfo;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int bizId;
        @RpcFieldTag(id = 2)
        public String image;
        @RpcFieldTag(id = 6)
        public ClientImageAlgorithmInfo imageAlgorithmInfo;
        @RpcFieldTag(id = 4)
        public String requestId;
        @RpcFieldTag(id = 5)
        public SDKInfo sdkInfo;
    }

    /**
     * Response carrying only the base response and a long search id at id 1.
     */
    @RpcKeep
    public static final class PreItemSearchResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public long searchId;
    }

    /**
     * Box info with seven fields. correctBox is a repeated CorrectBox list, and the numbers at ids
     * 3, 5 and 7 are raw ints that need a lookup to become constants.
     */
    @RpcKeep
    public static final class RenderBoxInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public boolean autoCorrected;
        @RpcFieldTag(id = 7)
        public int autoSolveType;
        @RpcFieldTag(id = 1)
        public BasicBox box;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
        public List<CorrectBox> correctBox;
        @RpcFieldTag(id = 5)
        public int correctStatus;
        @RpcFieldTag(id = 3)
        public int renderBoxType;
        @RpcFieldTag(id = 6)
        public long searchCorrectId;
    }

    /**
     * Algorithm descriptor with two int fields, algorithm at id 1 and algorithmType at id 4, a
     * version string and a data string.
     */
    @RpcKeep
    public static final class ImageAlgorithm implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int algorithm;
        @RpcFieldTag(id = 4)
        public int algorithmType;
        /**
         * Kept as an opaque string; nothing in this class parses it or links it to the
         * Algorithm*Data classes.
         */
        @RpcFieldTag(id = 3)
        public String data;
        @RpcFieldTag(id = 2)
        public String version;
    }

    /**
     * Pairs one ImageAlgorithm with two boolean flags and a long time value.
     */
    @RpcKeep
    public static final class ImageAlgorithmInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public ImageAlgorithm algorithm;
        /**
         * The JSON keys "IsSuccess" and "IsUsed" are capitalised, unlike the Java names, and must
         * match exactly for Gson to fill these flags.
         */
        @RpcFieldTag(id = 3)
        @SerializedName("IsSuccess")
        public boolean isSuccess;
        @RpcFieldTag(id = 2)
        @SerializedName("IsUsed")
        public boolean isUsed;
        @RpcFieldTag(id = 4)
        public long usedTime;
    }

    /**
     * Wraps a repeated ImageAlgorithmInfo list; PageSearchReq, PreItemSearchReq and ItemSearchReq
     * each carry it in their algorithmInfo field.
     */
    @RpcKeep
    public static final class ImagePreProcessAlgorithmInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageAlgorithmInfo> algorithmList;
    }

    /**
     * Common search result shared by the finger, page and item search responses: search id at 1,
     * nested ImageSearchResult at 2, extra map at 3, code and msg at 4 and 5, imgUpdated at 6 and
     * a rotation number at 7.
     */
    @RpcKeep
    public static final class ImageSearchCommResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public int code;
        @RpcFieldTag(id = 3)
        public Map<String, String> extra;
        @RpcFieldTag(id = 6)
        public boolean imgUpdated;
        @RpcFieldTag(id = 5)
        public String msg;
        @RpcFieldTag(id = 2)
        public ImageSearchResult result;
        /**
         * Raw rotation number; if read as a RotateAngleType, findByValue maps 0 to 3 to constants
         * and anything else to null.
         */
        @RpcFieldTag(id = 7)
        public int rotateAngleType;
        @RpcFieldTag(id = 1)
        public long searchId;
    }

    /**
     * First-form item with sixteen fields at ids 1 to 16. items holds Item entries, fields holds
     * ImageSearchRenderField entries and correctFrames holds CorrectFrame entries.
     */
    @RpcKeep
    public static final class ImageSearchItem implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 14)
        public boolean autoCorrected;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
        public List<CorrectFrame> correctFrames;
        @RpcFieldTag(id = 9)
        public int correctResult;
        @RpcFieldTag(id = 16)
        public int correctStatus;
        @RpcFieldTag(id = 12)
        public int correctType;
        /**
         * Single Frame, separate from the repeated correctFrames list.
         */
        @RpcFieldTag(id = 5)
        public Frame cutFrame;
        @RpcFieldTag(id = 13)
        public boolean display;
        @RpcFieldTag(id = 15)
        public Map<String, String> extra;
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchRenderField> fields;
        @RpcFieldTag(id = 10)
        public int itemType;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Label.REPEATED)
        public List<Item> items;
        @RpcFieldTag(id = 4)
        public long searchCorrectId;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 3)
        public long searchItemId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
        /**
         * An int here, while Item.subject is a String, so values cannot be copied between the two
         * without conversion.
         */
        @RpcFieldTag(id = 11)
        public int subject;
    }

    /**
     * Second-form item: BasicBox outlines, a CorrectBox list, a RenderBoxInfo list and
     * SubSearchItem children take the place of the Item list and frames of ImageSearchItem, and
     * the ids are renumbered.
     */
    @RpcKeep
    public static final class ImageSearchItemV2 implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 9)
        public boolean autoCorrected;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
        public List<BasicBox> box;
        /**
         * Named correctFrames but typed List<CorrectBox>, whereas ImageSearchItem.correctFrames
         * holds CorrectFrame, so code that copies between the two classes must convert each
         * element.
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
        public List<CorrectBox> correctFrames;
        @RpcFieldTag(id = 12)
        public int correctResult;
        @RpcFieldTag(id = 10)
        public int correctStatus;
        @RpcFieldTag(id = 13)
        public boolean display;
        @RpcFieldTag(id = 7)
        public Map<String, String> extra;
        @RpcFieldTag(id = 11, tag = RpcFieldTag.Label.REPEATED)
        public List<RenderBoxInfo> renderBoxList;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 3)
        public long searchItemId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
        /**
         * Repeated SubSearchItem children, each of which can hold an Item and its own SolveItem
         * list.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
        public List<SubSearchItem> subItems;
        @RpcFieldTag(id = 8)
        public int subject;
    }

    /**
     * Page of results: items holds ImageSearchItem entries at id 5 and itemV2S holds
     * ImageSearchItemV2 entries at id 8, so a reader may need both lists to see every entry on a
     * page.
     */
    @RpcKeep
    public static final class ImageSearchPage implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 7)
        public Map<String, String> extra;
        @RpcFieldTag(id = 6)
        public String image;
        /**
         * The JSON key is "itemV2s", ending in a lower-case s, unlike the Java name itemV2S;
         * renaming the field keeps that key only while this annotation stays.
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Label.REPEATED)
        @SerializedName("itemV2s")
        public List<ImageSearchItemV2> itemV2S;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchItem> items;
        /**
         * A second image string at id 9, separate from the image field at id 6.
         */
        @RpcFieldTag(id = 9)
        public String originImage;
        @RpcFieldTag(id = 4)
        public PageResult pageResult;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
        /**
         * Raw status number; if read as a SearchStatus, findByValue returns null for 5 to 99
         * because of the gap before 100.
         */
        @RpcFieldTag(id = 3)
        public int status;
    }

    /**
     * Point with double coordinates; no unit or range is enforced here, so values are stored
     * exactly as set.
     */
    @RpcKeep
    public static final class ImageSearchPoint implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public double x;
        @RpcFieldTag(id = 2)
        public double y;
    }

    /**
     * Render field: fieldType is a raw int and tags is a repeated string list at id 5.
     */
    @RpcKeep
    public static final class ImageSearchRenderField implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public String content;
        @RpcFieldTag(id = 2)
        public String fieldTitle;
        /**
         * If this holds an ImageSearchFieldRenderType number, conversion must cover both bands, 0
         * to 14 and 100001 to 100005.
         */
        @RpcFieldTag(id = 1)
        public int fieldType;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
        public List<String> tags;
    }

    /**
     * Search result with the page list at id 2, server-side algorithm info at id 4, an extra map,
     * and the search id, creator id and submit time as longs.
     */
    @RpcKeep
    public static final class ImageSearchResult implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 5)
        public long creatorId;
        @RpcFieldTag(id = 3)
        public Map<String, String> extra;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
        public List<ServerImageAlgorithmInfo> imageAlgorithmInfo;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchPage> pages;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 6)
        public long submitTime;
    }

    /**
     * Item search request; points uses the JSON key "Points", while the other fields keep their
     * Java names.
     */
    @RpcKeep
    public static final class ItemSearchReq implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 7)
        public ImagePreProcessAlgorithmInfo algorithmInfo;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int bizId;
        @RpcFieldTag(id = 6)
        public Map<String, String> extra;
        @RpcFieldTag(id = 3)
        public String image;
        @RpcFieldTag(id = 2)
        public int imageType;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
        @SerializedName("Points")
        public List<ImageSearchPoint> points;
        @RpcFieldTag(id = 9)
        public String requestId;
        @RpcFieldTag(id = 5)
        public int rotateType;
        @RpcFieldTag(id = 8)
        public SDKInfo sdkInfo;
    }

    /**
     * Item search response with an isNewChain flag at id 2 next to the common result.
     */
    @RpcKeep
    public static final class ItemSearchResp implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base$BaseResp baseResp;
        @RpcFieldTag(id = 2)
        public boolean isNewChain;
        @RpcFieldTag(id = 1)
        public ImageSearchCommResp result;
    }

    /**
     * Second item search request. relativePoints, requestId and sdkInfo (ids 6 to 8) are declared
     * before ids 1 to 5. Both point lists are repeated ImageSearchPoint lists, but only points is
     * renamed, to "Points".
     */
    @RpcKeep
    public static final class ItemSearchV2Req implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchPoint> relativePoints;
        @RpcFieldTag(id = 7)
        public String requestId;
        @RpcFieldTag(id = 8)
        public SDKInfo sdkInfo;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int bizId;
        /**
         * Long search id at id 2, a field that ItemSearchReq does not have.
         */
        @RpcFieldTag(id = 2)
        public long searchId;
        @RpcFieldTag(id = 3)
        public String image;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
        @SerializedName("Points")
        public List<ImageSearchPoint> points;
        @RpcFieldTag(id = 5)
        public int rotateType;
        @RpcFieldTag(id = 9)
        public Map<String, String> extra;
    }

    /**
     * Page details: pageId and bookId as longs, a pageUri string and an int subject.
     */
    @RpcKeep
    public static final class MatrixPageInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public long bookId;
        @RpcFieldTag(id = 1)
        public long pageId;
        @RpcFieldTag(id = 3)
        public String pageUri;
        @RpcFieldTag(id = 4)
        public int subject;
    }

    /**
     * The flag, the matrix page id and the nested MatrixPageInfo are set independently, so nothing
     * here keeps them consistent with each other.
     */
    @RpcKeep
    public static final class PageResult implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isMatrixPage;
        @RpcFieldTag(id = 2)
        public long matrixPageId;
        @RpcFieldTag(id = 3)
        public MatrixPageInfo pageInfo;
    }

    /**
     * SDK description carried by the strategy request and every search request: version string at
     * id 1, platform number at id 2 and a string map at id 4; no field uses id 3.
     */
    @RpcKeep
    public static final class SDKInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public int devicePlatform;
        @RpcFieldTag(id = 1)
        public String sdkVersion;
        @RpcFieldTag(id = 4)
        public Map<String, String> searchMetaInfo;
    }

    /**
     * Server-side algorithm record with search and page ids as longs, an imageUpdated flag, an
     * image string and a repeated ImageAlgorithm list at id 4.
     */
    @RpcKeep
    public static final class ServerImageAlgorithmInfo implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageAlgorithm> algorithmList;
        @RpcFieldTag(id = 5)
        public String image;
        @RpcFieldTag(id = 3)
        public boolean imageUpdated;
        @RpcFieldTag(id = 1)
        public long searchId;
        @RpcFieldTag(id = 2)
        public long searchPageId;
    }

    /**
     * Solve entry: a long id, an outline, repeated render fields, and raw numbers for correction
     * result, solve type and status.
     */
    @RpcKeep
    public static final class SolveItem implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 6)
        public boolean autoCorrected;
        @RpcFieldTag(id = 5)
        public int autoSolveType;
        @RpcFieldTag(id = 2)
        public BasicBox box;
        @RpcFieldTag(id = 4)
        public int correctResult;
        @RpcFieldTag(id = 7)
        public int correctStatus;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
        public List<ImageSearchRenderField> fields;
        @RpcFieldTag(id = 1)
        public long searchCorrectId;
    }

    /**
     * Sub item: a type number at id 1, a nested Item at 2, a repeated SolveItem list at 3 and an
     * outline at 4; the object fields may be null in Java.
     */
    @RpcKeep
    public static final class SubSearchItem implements Serializable {
        public static final long serialVersionUID = 0;
        @RpcFieldTag(id = 4)
        public BasicBox box;
        @RpcFieldTag(id = 2)
        public Item matrixItem;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
        public List<SolveItem> solveItems;
        @RpcFieldTag(id = 1)
        public int subItemType;
    }
}
