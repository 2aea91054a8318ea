/*
 * Holds the protobuf reply to the auth-extra update, carrying an ErrNo status and a tips string,
 * as an immutable Wire AndroidMessage that can also pass through a Parcel. The nested adapter
 * writes err_no as tag 1 and err_tips as tag 2, then appends any unknown bytes, and decode
 * rebuilds the message through the Builder, which starts from SUCCESS so a reply with no tag 1
 * reads as success. newBuilder copies the fields and unknown bytes so a changed copy can be built,
 * and redact returns the same fields with unknown data removed.
 */
package edu.drariza.authorize;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.ErrNo;

import java.io.IOException;

import okio.ByteString;

public final class UpdateAuthExtraResponse extends AndroidMessage<UpdateAuthExtraResponse, UpdateAuthExtraResponse.Builder> {
    public static final ProtoAdapter<UpdateAuthExtraResponse> ADAPTER;

    public static final Parcelable.Creator<UpdateAuthExtraResponse> CREATOR;

    /**
     * Same value the Builder starts with, so a decoded reply that omits err_no reports SUCCESS.
     */
    public static final ErrNo DEFAULT_ERR_NO = ErrNo.SUCCESS;

    public static final String DEFAULT_ERR_TIPS = "";

    public static final long serialVersionUID = 0L;

    @WireField(
            adapter = "edu.drariza.common.ErrNo#ADAPTER",
            tag = 1
    )
    public final ErrNo err_no;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String err_tips;

    static {
        // The adapter is created first because newCreator takes it as its argument.
        ADAPTER = new ProtoAdapter_UpdateAuthExtraResponse();
        CREATOR = AndroidMessage.newCreator(ADAPTER);
    }

    public UpdateAuthExtraResponse(ErrNo err_no, String err_tips) {
        // Code-built replies start with no unknown fields.
        this(err_no, err_tips, ByteString.EMPTY);
    }

    public UpdateAuthExtraResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.err_no = err_no;
        this.err_tips = err_tips;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof UpdateAuthExtraResponse))
            return false;
        UpdateAuthExtraResponse o = (UpdateAuthExtraResponse) other;
        // Equality also compares unknown fields, so replies that differ only in unrecognized data
        // are unequal.
        if (!unknownFields().equals(o.unknownFields()) ||
                !Internal.equals(this.err_no, o.err_no) ||
                !Internal.equals(this.err_tips, o.err_tips))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, where 0 marks an uncomputed hash; a reply that truly
        // hashes to 0 is simply recomputed each time.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // For err_no null and err_tips null with unknown-field hash h, the result is h*37*37.
            result = result * 37 + ((this.err_no != null) ? this.err_no.hashCode() : 0);
            result = result * 37 + ((this.err_tips != null) ? this.err_tips.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.err_no != null)
            builder.append(", err_no=").append(this.err_no);
        if (this.err_tips != null)
            builder.append(", err_tips=").append(this.err_tips);
        // The first ", " is replaced by the class prefix; for err_no SUCCESS alone this gives
        // "UpdateAuthExtraResponse{err_no=SUCCESS}".
        return builder.replace(0, 2, "UpdateAuthExtraResponse{").append('}').toString();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.err_no = this.err_no;
        builder.err_tips = this.err_tips;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_UpdateAuthExtraResponse extends ProtoAdapter<UpdateAuthExtraResponse> {
        public ProtoAdapter_UpdateAuthExtraResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateAuthExtraResponse.class);
        }

        @Override
        public int encodedSize(UpdateAuthExtraResponse value) {
            // Has to equal the bytes encode writes, both tagged fields plus the unknown-field
            // bytes, or length prefixes written by a parent message would be wrong.
            return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no) + ProtoAdapter.STRING
                    .encodedSizeWithTag(2, value.err_tips) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UpdateAuthExtraResponse value) throws IOException {
            ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UpdateAuthExtraResponse decode(ProtoReader reader) throws IOException {
            UpdateAuthExtraResponse.Builder builder = new UpdateAuthExtraResponse.Builder();
            // The token ties this message's start to endMessageAndGetUnknownFields, which gathers
            // the unknown fields read since then.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1)
                    break;
                switch (tag) {
                    case 1:
                        try {
                            builder.err_no(ErrNo.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        continue;
                    case 2:
                        builder.err_tips(ProtoAdapter.STRING.decode(reader));
                        continue;
                }
                // Any other tag is read past and kept as unknown data.
                reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public UpdateAuthExtraResponse redact(UpdateAuthExtraResponse value) {
            UpdateAuthExtraResponse.Builder builder = value.newBuilder();
            // The two fields have nothing to redact, so only the unknown bytes are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UpdateAuthExtraResponse, Builder> {
        public ErrNo err_no;

        public String err_tips;

        /**
         * Starting values match DEFAULT_ERR_NO and DEFAULT_ERR_TIPS.
         */
        public Builder() {
            this.err_no = ErrNo.SUCCESS;
            this.err_tips = "";
        }

        public Builder err_no(ErrNo err_no) {
            this.err_no = err_no;
            return this;
        }

        public Builder err_tips(String err_tips) {
            this.err_tips = err_tips;
            return this;
        }

        @Override
        public UpdateAuthExtraResponse build() {
            return new UpdateAuthExtraResponse(this.err_no, this.err_tips, super.buildUnknownFields());
        }
    }
}
