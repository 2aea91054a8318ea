/*
 * Holds an honor entry as an immutable Wire protobuf message: a HonorType kind at tag 1 and a
 * 32-bit count at tag 2. Values are built through Builder, whose defaults of HonorTypeUnknown and
 * 0 fill in any tag missing during decode. The shared ADAPTER writes and reads the message and
 * also backs CREATOR for parcels. Bytes under unmodelled tags, and type numbers HonorType cannot
 * map, are carried in unknownFields so encode writes them back.
 */
package edu.drariza.chat;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;

public final class Honor extends AndroidMessage<Honor, Honor.Builder> {
    public static final ProtoAdapter<Honor> ADAPTER;
    public static final Parcelable.Creator<Honor> CREATOR;
    /**
     * Builder starts its count from this 0, whereas it uses HonorTypeUnknown directly instead of
     * reading DEFAULT_HONOR_TYPE.
     */
    public static final Integer DEFAULT_CONTINUOUS_RIGHT_CNT;
    public static final HonorType DEFAULT_HONOR_TYPE;
    public static final long serialVersionUID = 0;
    /**
     * Declared before honor_type but carries tag 2; the adapter handles tag 1 first when sizing
     * and writing.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer continuous_right_cnt;
    @WireField(adapter = "edu.drariza.chat.HonorType#ADAPTER", tag = 1)
    public final HonorType honor_type;

    public Honor(HonorType honor_type2, Integer continuous_right_cnt2) {
        this(honor_type2, continuous_right_cnt2, ByteString.EMPTY);
    }

    /**
     * Nulls are stored as given; only a fresh Builder supplies the defaults.
     */
    public Honor(HonorType honor_type2, Integer continuous_right_cnt2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.honor_type = honor_type2;
        this.continuous_right_cnt = continuous_right_cnt2;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.honor_type = this.honor_type;
        builder.continuous_right_cnt = this.continuous_right_cnt;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Honor)) {
            return false;
        }
        Honor o = (Honor) other;
        // Leftover unknown bytes count toward equality, and Internal.equals treats two nulls as
        // equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.honor_type, o.honor_type) || !Internal.equals(this.continuous_right_cnt, o.continuous_right_cnt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached 0 marks the hash as not computed, so a hash that really equals 0 is recomputed
        // each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines as (unknown*37 + type)*37 + count; for example unknown hash 0, type hash 5 and
        // count 3 give (0 + 5)*37 + 3 = 188.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.honor_type != null ? this.honor_type.hashCode() : 0)) * 37;
        Integer num = this.continuous_right_cnt;
        int result = hashCode + (num != null ? num.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are skipped and present ones get a leading ", ", so the first two characters
        // are a separator whenever anything was appended.
        if (this.honor_type != null) {
            builder.append(", honor_type=");
            builder.append(this.honor_type);
        }
        if (this.continuous_right_cnt != null) {
            builder.append(", continuous_right_cnt=");
            builder.append(this.continuous_right_cnt);
        }
        return DisplayUtils.replace(builder, 0, 2, "Honor{", '}');
    }

    static {
        // ADAPTER must be set before CREATOR is derived from it.
        ProtoAdapter<Honor> newMessageAdapter = new ProtoAdapter_Honor();
        ADAPTER = newMessageAdapter;
        CREATOR = AndroidMessage.newCreator(newMessageAdapter);
        DEFAULT_HONOR_TYPE = HonorType.HonorTypeUnknown;
        DEFAULT_CONTINUOUS_RIGHT_CNT = 0;
    }

    public static final class Builder extends Message.Builder<Honor, Builder> {
        /**
         * Both defaults take effect in decode, so a message lacking tag 1 or tag 2 decodes to
         * HonorTypeUnknown or 0 rather than null.
         */
        public Integer continuous_right_cnt = Honor.DEFAULT_CONTINUOUS_RIGHT_CNT;
        public HonorType honor_type = HonorType.HonorTypeUnknown;

        public Builder honor_type(HonorType honor_type2) {
            this.honor_type = honor_type2;
            return this;
        }

        public Builder continuous_right_cnt(Integer continuous_right_cnt2) {
            this.continuous_right_cnt = continuous_right_cnt2;
            return this;
        }

        @Override
        public Honor build() {
            return new Honor(this.honor_type, this.continuous_right_cnt, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Honor extends ProtoAdapter<Honor> {
        public ProtoAdapter_Honor() {
            super(FieldEncoding.LENGTH_DELIMITED, Honor.class);
        }

        @Override
        public int encodedSize(Honor value) {
            // A null field contributes no bytes here or in encode; the two methods must cover the
            // same fields and tags to agree on length.
            return HonorType.ADAPTER.encodedSizeWithTag(1, value.honor_type) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.continuous_right_cnt) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Honor value) throws IOException {
            HonorType.ADAPTER.encodeWithTag(writer, 1, value.honor_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.continuous_right_cnt);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Honor decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int nextTag2 = nextTag;
                // The reader reports end of message as -1; its buffered unknown tags are attached
                // before building.
                if (nextTag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (nextTag2 != 1) {
                    if (nextTag2 != 2) {
                        reader.readUnknownField(nextTag2);
                    } else {
                        // A repeated tag 2 overwrites the earlier value, since each decoded value
                        // replaces the builder field.
                        builder.continuous_right_cnt(ProtoAdapter.INT32.decode(reader));
                    }
                } else {
                    // An unmapped type number, such as 7 when HonorType maps only 0 and 1, is
                    // saved as a varint unknown field under tag 1, leaving honor_type at its prior
                    // value instead of aborting the decode.
                    try {
                        builder.honor_type(HonorType.ADAPTER.decode(reader));
                    } catch (EnumConstantNotFoundException e) {
                        EnumConstantNotFoundException enumConstantNotFoundException = e;
                        builder.addUnknownField(nextTag2, FieldEncoding.VARINT, Long.valueOf((long) enumConstantNotFoundException.value));
                    }
                }
            }
        }

        @Override
        public Honor redact(Honor value) {
            Builder builder = value.newBuilder();
            // Neither field is redacted; redaction only strips the unknown bytes.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
