/*
 * Defines the shared error and status envelope carried by the search RPC messages, plus two
 * number-to-constant tables. BaseResp holds a BaseError, a status code and message, a log id and a
 * string map. CommonReq and CommonResp each wrap their base object under tag 255. BaseErrorType
 * and BaseErrorCode turn wire numbers into constants through findByValue and back through
 * getValue. Gson reads and writes each listed constant as its number in string form, through
 * SerializedName.
 */
package com.welsato.imagesearch.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Holder with only nested static types, each usable without an instance of this class.
 */
public final class PB_Search_Base {
    /**
     * Error details for a response, in public mutable fields. Fields without SerializedName, such
     * as code, type and title, use their Java names as Gson keys. The RpcFieldTag ids, not the
     * declaration order, give each field its number, so renumbering or reusing an id changes what
     * a peer reads.
     */
    @RpcKeep
    public static final class BaseError implements Serializable {
        public static final long serialVersionUID = 0;

        @RpcFieldTag(id = 8)
        @SerializedName("cancel_button")
        public java.lang.String cancelButton;

        /**
         * Plain int rather than an enum, so any number received is kept as is; it is 0 until
         * assigned.
         */
        @RpcFieldTag(id = 1)
        public int code;

        @RpcFieldTag(id = 7)
        @SerializedName("confirm_button")
        public java.lang.String confirmButton;

        @RpcFieldTag(id = 4)
        @SerializedName("e_message")
        public java.lang.String eMessage;

        @RpcFieldTag(id = 10)
        @SerializedName("error_comment")
        public java.lang.String errorComment;

        @RpcFieldTag(id = 5)
        public java.lang.String nlp;

        @RpcFieldTag(id = 6)
        public java.lang.String schema;

        @RpcFieldTag(id = 3)
        public java.lang.String title;

        @RpcFieldTag(id = 2)
        public int type;
    }

    /**
     * Has no fields, so it serializes as an empty object, yet CommonReq still carries it under tag
     * 255.
     */
    @RpcKeep
    public static final class BaseReq implements Serializable {
        public static final long serialVersionUID = 0;
    }

    @RpcKeep
    public static final class BaseResp implements Serializable {
        public static final long serialVersionUID = 0;

        /**
         * Reference field that is null until assigned; check it before reading code or title.
         */
        @RpcFieldTag(id = 1)
        public BaseError error;

        /**
         * The Gson key is "Extra" with a capital E, unlike the snake_case keys in BaseError;
         * renaming the field leaves the key unchanged.
         */
        @RpcFieldTag(id = 13)
        @SerializedName("Extra")
        public Map<String, String> extra;

        /**
         * Has no SerializedName, so the Gson key is the field name logId itself.
         */
        @RpcFieldTag(id = 2)
        public java.lang.String logId;

        /**
         * This key and "StatusMessage" are capitalized and must match the peer's JSON exactly,
         * because Gson compares names case-sensitively.
         */
        @RpcFieldTag(id = 12)
        @SerializedName("StatusCode")
        public int statusCode;

        @RpcFieldTag(id = 11)
        @SerializedName("StatusMessage")
        public java.lang.String statusMessage;
    }

    @RpcKeep
    public static final class CommonReq implements Serializable {
        public static final long serialVersionUID = 0;

        /**
         * Tag 255 is used both here and by CommonResp.baseResp, so the base object sits under one
         * fixed number in both directions.
         */
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public BaseReq baseReq;
    }

    @RpcKeep
    public static final class CommonResp implements Serializable {
        public static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public BaseResp baseResp;
    }

    /**
     * Error display kinds with wire values 0 to 5. Gson writes each listed constant as its number
     * string, for example CONFIRM as "2". UNRECOGNIZED has no SerializedName, so Gson uses its
     * constant name.
     */
    @RpcKeep
    public enum BaseErrorType {
        @SerializedName("0")
        NONE(0),

        @SerializedName("1")
        TOAST(1),

        @SerializedName("2")
        CONFIRM(2),

        @SerializedName("3")
        CONFIRM_WITHOUT_CANCEL(3),

        @SerializedName("4")
        COMMON(4),

        @SerializedName("5")
        SYSTEM(5),
        /**
         * -1 is a placeholder; findByValue never returns this constant, and getValue rejects it.
         */
        UNRECOGNIZED(-1),;

        /**
         * Compile-time copies of the constructor arguments, usable as switch case labels; each
         * must equal the value given to its constant.
         */
        public static final int COMMON_VALUE = 4;

        public static final int CONFIRM_VALUE = 2;

        public static final int CONFIRM_WITHOUT_CANCEL_VALUE = 3;

        public static final int NONE_VALUE = 0;

        public static final int SYSTEM_VALUE = 5;

        public static final int TOAST_VALUE = 1;

        public final int value;

        private BaseErrorType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant, for example 3 gives CONFIRM_WITHOUT_CANCEL. Any
         * other number, including -1, returns null rather than UNRECOGNIZED, so callers must
         * handle null.
         */
        public static BaseErrorType findByValue(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return TOAST;
                case 2:
                    return CONFIRM;
                case 3:
                    return CONFIRM_WITHOUT_CANCEL;
                case 4:
                    return COMMON;
                case 5:
                    return SYSTEM;
                default:
                    return null;
            }
        }

        /**
         * Returns the wire number, for example TOAST gives 1. It throws IllegalArgumentException
         * for UNRECOGNIZED, so the -1 placeholder never comes out as a real number.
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
     * Result codes. Values 0 to 5 run in sequence, and ErrNeedBindGGK jumps to 2000. Gson names
     * follow the same number-string scheme, for example "2000" for ErrNeedBindGGK.
     */
    @RpcKeep
    public enum BaseErrorCode {
        @SerializedName("0")
        ErrOK(0),

        @SerializedName("1")
        ErrParamWrong(1),

        @SerializedName("2")
        ErrSessionExpired(2),

        @SerializedName("3")
        ErrNoPermission(3),

        @SerializedName("4")
        ErrDupOper(4),

        @SerializedName("5")
        ErrForceUpdate(5),

        @SerializedName("2000")
        ErrNeedBindGGK(2000),
        UNRECOGNIZED(-1),;

        public static final int ErrDupOper_VALUE = 4;

        public static final int ErrForceUpdate_VALUE = 5;

        public static final int ErrNeedBindGGK_VALUE = 2000;

        public static final int ErrNoPermission_VALUE = 3;

        public static final int ErrOK_VALUE = 0;

        public static final int ErrParamWrong_VALUE = 1;

        public static final int ErrSessionExpired_VALUE = 2;

        public final int value;

        private BaseErrorCode(int value) {
            this.value = value;
        }

        /**
         * Each value has its own case, so the gap between 5 and 2000 costs nothing.
         * findByValue(2000) returns ErrNeedBindGGK, while findByValue(6) or findByValue(1999)
         * returns null. A new constant also needs a case here.
         */
        public static BaseErrorCode findByValue(int value) {
            switch (value) {
                case 0:
                    return ErrOK;
                case 1:
                    return ErrParamWrong;
                case 2:
                    return ErrSessionExpired;
                case 3:
                    return ErrNoPermission;
                case 4:
                    return ErrDupOper;
                case 5:
                    return ErrForceUpdate;
                case 2000:
                    return ErrNeedBindGGK;
                default:
                    return null;
            }
        }

        /**
         * Same contract as BaseErrorType.getValue: ErrOK gives 0, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }
    }
}
