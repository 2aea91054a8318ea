/*
 * Enumerates a reserved zero and eight parameter kinds, scalars and lists of String, Int32, Int64
 * and Bool, each bound to an int code from 0 to 8, plus UNRECOGNIZED at -1. findByValue maps a
 * code to a constant and getValue maps it back. The _VALUE constants repeat the same codes as
 * compile-time ints, so they can serve as switch labels.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Bmw$ActivityCompMetaParameterType {
    /**
     * With Gson, each constant is written and read as its code in string form, for example Int64
     * as "3", instead of by its Java name.
     */
    @SerializedName("0")
    ActivityCompMetaParameterType_Reserved(0),
    @SerializedName("1")
    ActivityCompMetaParameterType_String(1),
    @SerializedName("2")
    ActivityCompMetaParameterType_Int32(2),
    @SerializedName("3")
    ActivityCompMetaParameterType_Int64(3),
    @SerializedName("4")
    ActivityCompMetaParameterType_Bool(4),
    @SerializedName("5")
    ActivityCompMetaParameterType_StringList(5),
    @SerializedName("6")
    ActivityCompMetaParameterType_Int32List(6),
    @SerializedName("7")
    ActivityCompMetaParameterType_Int64List(7),
    @SerializedName("8")
    ActivityCompMetaParameterType_BoolList(8),
    /**
     * Has no SerializedName, so Gson uses the plain name UNRECOGNIZED for it; reading its public
     * value field gives -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int ActivityCompMetaParameterType_Reserved_VALUE = 0;

    public static final int ActivityCompMetaParameterType_String_VALUE = 1;

    public static final int ActivityCompMetaParameterType_Int32_VALUE = 2;

    public static final int ActivityCompMetaParameterType_Int64_VALUE = 3;

    public static final int ActivityCompMetaParameterType_Bool_VALUE = 4;

    public static final int ActivityCompMetaParameterType_StringList_VALUE = 5;

    public static final int ActivityCompMetaParameterType_Int32List_VALUE = 6;

    public static final int ActivityCompMetaParameterType_Int64List_VALUE = 7;

    public static final int ActivityCompMetaParameterType_BoolList_VALUE = 8;

    public final int value;

    private Model_Bmw$ActivityCompMetaParameterType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside 0 to 8, including -1, so it never yields UNRECOGNIZED and
     * callers must handle null; findByValue(5) returns StringList.
     */
    public static Model_Bmw$ActivityCompMetaParameterType findByValue(int value) {
        switch (value) {
            case 0:
                return ActivityCompMetaParameterType_Reserved;
            case 1:
                return ActivityCompMetaParameterType_String;
            case 2:
                return ActivityCompMetaParameterType_Int32;
            case 3:
                return ActivityCompMetaParameterType_Int64;
            case 4:
                return ActivityCompMetaParameterType_Bool;
            case 5:
                return ActivityCompMetaParameterType_StringList;
            case 6:
                return ActivityCompMetaParameterType_Int32List;
            case 7:
                return ActivityCompMetaParameterType_Int64List;
            case 8:
                return ActivityCompMetaParameterType_BoolList;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1; for other
     * constants it returns value, so findByValue(4).getValue() gives 4.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
