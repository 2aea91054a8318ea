/*
 * Carries one 64-bit seq id as an immutable protobuf message, converted to and from bytes through
 * ADAPTER. Decoding fills a Builder whose seq_id starts at 0, then build() hands it and any kept
 * unknown bytes to the constructor. newBuilder copies them back for edits, and equals and hashCode
 * also count the unknown bytes.
 */
package edu.drariza.page;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The page's current message seq id. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetSeqIdResponse extends AndroidMessage<GetSeqIdResponse, GetSeqIdResponse.Builder> {
  public static final ProtoAdapter<GetSeqIdResponse> ADAPTER = new ProtoAdapter_GetSeqIdResponse();

  public static final Parcelable.Creator<GetSeqIdResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only the builder starts from this value; the constructor accepts null.
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  public GetSeqIdResponse(Long seq_id) {
    this(seq_id, ByteString.EMPTY);
  }

  public GetSeqIdResponse(Long seq_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSeqIdResponse)) return false;
    GetSeqIdResponse o = (GetSeqIdResponse) other;
    // A message built with a null seq_id encodes to no field at all and decodes back with seq_id
    // 0, so the decoded copy is not equal to the original.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folding in the field after the unknown bytes with a factor of 37 keeps equal messages
      // hashing alike, as equals requires.
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null seq_id leaves the builder empty, and replace then yields GetSeqIdResponse{}.
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    return builder.replace(0, 2, "GetSeqIdResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSeqIdResponse, Builder> {
    public Long seq_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
    }

    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    @Override
    public GetSeqIdResponse build() {
      return new GetSeqIdResponse(seq_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSeqIdResponse extends ProtoAdapter<GetSeqIdResponse> {
    public ProtoAdapter_GetSeqIdResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSeqIdResponse.class);
    }

    @Override
    public int encodedSize(GetSeqIdResponse value) {
      // INT64 values are varints with no zigzag step: seq_id 5 costs 1 + 1 = 2 bytes, while any
      // negative value takes ten value bytes, so -1 costs 11.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSeqIdResponse value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSeqIdResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last seq_id read wins.
          case 1: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must use the token from beginMessage, after the loop has consumed every tag.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSeqIdResponse redact(GetSeqIdResponse value) {
      // seq_id is kept; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
