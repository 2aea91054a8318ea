/*
 * Practice correction request with a long practiceId, an int correctType and answers keyed by
 * long. The nested CorrectType enum maps the numbers 0, 1 and 2 to constants through findByValue
 * and back through getValue.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Ehs_Learning$CorrectPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 3)
    public Map<Long, PB_Ehs_Learning$AnswerInfo> answerMap;
    /**
     * Because this is a plain int, any number fits here, not only the ones CorrectType lists.
     */
    @RpcFieldTag(id = 2)
    public int correctType;
    @RpcFieldTag(id = 1)
    public long practiceId;

    @RpcKeep
    public enum CorrectType {
        /**
         * Gson matches constants by these strings, so JSON "1" reads as
         * CorrectType_Correct_Origin.
         */
        @SerializedName("0")
        CorrectType_Unknown(0),
        @SerializedName("1")
        CorrectType_Correct_Origin(1),
        @SerializedName("2")
        CorrectType_Correct_Wrong(2),
        UNRECOGNIZED(-1);
        
        public static final int CorrectType_Correct_Origin_VALUE = 1;
        public static final int CorrectType_Correct_Wrong_VALUE = 2;
        public static final int CorrectType_Unknown_VALUE = 0;
        public final int value;

        private CorrectType(int i) {
            this.value = i;
        }

        /**
         * Any value other than 0, 1 or 2 returns null, not UNRECOGNIZED. For example,
         * findByValue(3) and findByValue(-1) both give null.
         */
        public static CorrectType findByValue(int i) {
            if (i == 0) {
                return CorrectType_Unknown;
            }
            if (i == 1) {
                return CorrectType_Correct_Origin;
            }
            if (i != 2) {
                return null;
            }
            return CorrectType_Correct_Wrong;
        }

        /**
         * Throws only for UNRECOGNIZED, because its -1 has no findByValue case.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }
}
