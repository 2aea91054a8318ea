/*
 * Request recording a feedback action on a target: a long target id, plus target type and action
 * type stored as raw ints, and the shared base request. Two nested enums name those ints.
 * findByValue maps a number to a constant, and getValue maps a constant back to its number. The
 * int fields do not use the enums, so callers convert explicitly. For example,
 * SourceTargetType_Question.getValue() yields 1 for targetType.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$PostFeedbackActionReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcKeep
    public enum SSUgcSourceTargetType {
        @SerializedName("0")
        SourceTargetType_Unknown(0),


        @SerializedName("1")
        SourceTargetType_Question(1),


        @SerializedName("2")
        SourceTargetType_UGCAnswer(2),


        @SerializedName("3")
        SourceTargetType_OGCAnswer(3),
        /**
         * This is a sentinel holding -1. findByValue never returns it, and getValue throws on it.
         */
        UNRECOGNIZED(-1);

        public static final int SourceTargetType_OGCAnswer_VALUE = 3;

        public static final int SourceTargetType_Question_VALUE = 1;

        public static final int SourceTargetType_UGCAnswer_VALUE = 2;

        public static final int SourceTargetType_Unknown_VALUE = 0;

        public final int value;

        private SSUgcSourceTargetType(int value) {
            this.value = value;
        }

        /**
         * Maps a number to its constant through the switch. Inputs 0 to 3 return the matching
         * constant. Any other input, including -1, returns null rather than UNRECOGNIZED, so
         * callers must null-check.
         */
        public static PB_SSUGC$PostFeedbackActionReq.SSUgcSourceTargetType findByValue(int value) {
            switch(value) {
                case 1:
                    return SourceTargetType_Question;
                case 0:
                    return SourceTargetType_Unknown;
                case 2:
                    return SourceTargetType_UGCAnswer;
                case 3:
                    return SourceTargetType_OGCAnswer;
                default:
                    return null;
            }
        }

        /**
         * Returns the stored number for every constant except UNRECOGNIZED, where it throws
         * IllegalArgumentException instead of returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    /**
     * Has the same shape as SSUgcSourceTargetType: values 0 to 3 with Gson names "0" to "3" and an
     * UNRECOGNIZED sentinel of -1. For example, findByValue(3) gives FeedbackAction_CancelLike,
     * while findByValue(4) gives null.
     */
    @RpcKeep
    public enum SSUgcFeedbackActionType {
        @SerializedName("0")
        FeedbackAction_Unknown(0),


        @SerializedName("1")
        FeedbackAction_Like(1),


        @SerializedName("2")
        FeedbackAction_Dislike(2),


        @SerializedName("3")
        FeedbackAction_CancelLike(3),
        UNRECOGNIZED(-1);

        public static final int FeedbackAction_CancelLike_VALUE = 3;

        public static final int FeedbackAction_Dislike_VALUE = 2;

        public static final int FeedbackAction_Like_VALUE = 1;

        public static final int FeedbackAction_Unknown_VALUE = 0;

        public final int value;

        private SSUgcFeedbackActionType(int value) {
            this.value = value;
        }

        public static PB_SSUGC$PostFeedbackActionReq.SSUgcFeedbackActionType findByValue(int value) {
            switch(value) {
                case 1:
                    return FeedbackAction_Like;
                case 0:
                    return FeedbackAction_Unknown;
                case 2:
                    return FeedbackAction_Dislike;
                case 3:
                    return FeedbackAction_CancelLike;
                default:
                    return null;
            }
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }

    @RpcFieldTag(id = 1)
    public long targetId;

    /**
     * Holds an SSUgcSourceTargetType number as a plain int, so any int can be stored. findByValue
     * turns it back into a constant or null.
     */
    @RpcFieldTag(id = 2)
    public int targetType;

    @RpcFieldTag(id = 3)
    public int actionType;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
