/*
 * Request for a multi-task activity by activityCode with a detail level, plus the BaseReq
 * envelope; the nested DetailLevel enum maps between the int wire value of the level and named
 * constants.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetMultiTasksActivityReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;
    /**
     * 请求细节程度，具体参考枚举说明
     */
    @RpcFieldTag(
            id = 2
    )
    public int detailLevel;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetMultiTasksActivityReq() {
    }

    @RpcKeep
    public static enum DetailLevel {
        @SerializedName("0")
        Reserved(0),
        @SerializedName("1")
        Simple(1),
        @SerializedName("2")
        Normal(2),
        @SerializedName("3")
        Detail(3),
        @SerializedName("4")
        SimpleWithUserTitle(4),
        /**
         * Stands for values outside 0 to 4, but findByValue never returns it.
         */
        UNRECOGNIZED(-1);

        public static final int Reserved_VALUE = 0;
        public static final int Simple_VALUE = 1;
        public static final int Normal_VALUE = 2;
        public static final int Detail_VALUE = 3;
        public static final int SimpleWithUserTitle_VALUE = 4;
        public final int value;

        private DetailLevel(int value) {
            this.value = value;
        }

        public final int getValue() {
            // UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Converts the int detailLevel field back to a constant; for example, 3 gives Detail.
         */
        public static PB_Activity_In$GetMultiTasksActivityReq.DetailLevel findByValue(int value) {
            switch(value) {
                case 0:
                    return Reserved;
                case 1:
                    return Simple;
                case 2:
                    return Normal;
                case 3:
                    return Detail;
                case 4:
                    return SimpleWithUserTitle;
                // Any other number, including -1, yields null rather than UNRECOGNIZED, so the
                // result needs a null check.
                default:
                    return null;
            }
        }
    }
}
