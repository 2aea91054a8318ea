/*
 * Enumerates the two honor kinds with their wire numbers 0 and 1, and ProtoAdapter_HonorType
 * converts between those numbers and constants through fromValue.
 */
package edu.drariza.chat;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum HonorType implements WireEnum {
    HonorTypeUnknown(0),
    HonorTypeContinuousRight(1);
    
    public static final ProtoAdapter<HonorType> ADAPTER = new ProtoAdapter_HonorType();
    public final int value;

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for any number other than 0 or 1, which EnumAdapter reports as
     * EnumConstantNotFoundException while decoding.
     */
    public static HonorType fromValue(int value2) {
        if (value2 == 0) {
            return HonorTypeUnknown;
        }
        if (value2 != 1) {
            return null;
        }
        return HonorTypeContinuousRight;
    }

    private HonorType(int value2) {
        this.value = value2;
    }

    public static final class ProtoAdapter_HonorType extends EnumAdapter<HonorType> {
        public ProtoAdapter_HonorType() {
            super(HonorType.class);
        }

        @Override
        public HonorType fromValue(int value) {
            return HonorType.fromValue(value);
        }
    }
}
