/*
 * Enum of parameter value kinds in which each constant carries its int wire code, and Gson writes
 * each known constant as that code in string form. getValue reads a constant's code and
 * findByValue turns a code back into a constant. The *_VALUE fields repeat the same codes as
 * compile-time ints, so they can serve as switch labels.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Bmw$ActivityCompMetaParameterType {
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
     * Sentinel for codes outside the known set; it has no serialized name, and getValue refuses it
     * rather than expose -1.
     */
    UNRECOGNIZED(-1);

    public final int value;

    /**
     * Compile-time copies of each constant's code, which must stay equal to the constructor
     * arguments above because nothing in the code ties them together.
     */
    public final static int ActivityCompMetaParameterType_Reserved_VALUE = 0;
    public final static int ActivityCompMetaParameterType_String_VALUE = 1;
    public final static int ActivityCompMetaParameterType_Int32_VALUE = 2;
    public final static int ActivityCompMetaParameterType_Int64_VALUE = 3;
    public final static int ActivityCompMetaParameterType_Bool_VALUE = 4;
    public final static int ActivityCompMetaParameterType_StringList_VALUE = 5;
    public final static int ActivityCompMetaParameterType_Int32List_VALUE = 6;
    public final static int ActivityCompMetaParameterType_Int64List_VALUE = 7;
    public final static int ActivityCompMetaParameterType_BoolList_VALUE = 8;

    private Model_Bmw$ActivityCompMetaParameterType(int value) {
        this.value = value;
    }

    /**
     * Returns the wire code, for example 2 for Int32; it throws IllegalArgumentException for
     * UNRECOGNIZED so that -1 never comes out as a real code.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Maps a code back to its constant, for example 6 gives Int32List; any code outside 0 to 8,
     * including -1, gives null and not UNRECOGNIZED, so callers must check for null.
     */
    public static Model_Bmw$ActivityCompMetaParameterType findByValue(int value) {
        switch (value) {
            case 0: {
                return ActivityCompMetaParameterType_Reserved;
            }
            case 1: {
                return ActivityCompMetaParameterType_String;
            }
            case 2: {
                return ActivityCompMetaParameterType_Int32;
            }
            case 3: {
                return ActivityCompMetaParameterType_Int64;
            }
            case 4: {
                return ActivityCompMetaParameterType_Bool;
            }
            case 5: {
                return ActivityCompMetaParameterType_StringList;
            }
            case 6: {
                return ActivityCompMetaParameterType_Int32List;
            }
            case 7: {
                return ActivityCompMetaParameterType_Int64List;
            }
            case 8: {
                return ActivityCompMetaParameterType_BoolList;
            }
            default: {
                return null;
            }
        }
    }


}
