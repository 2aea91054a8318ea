/*
 * Wire protobuf message holding a single int64, receive_amount, under tag 1, together with any
 * unknown fields from the wire. The value is a boxed Long. The Builder starts it at
 * DEFAULT_RECEIVE_AMOUNT, 0, so decoded messages never hold null, but the public constructors
 * accept null. ADAPTER handles sizing, encoding, decoding and redaction, and the Parcelable
 * CREATOR uses it too.
 */
package edu.drariza.envelope;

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
 * What a user received from an envelope (the amount EnvelopeManagerImpl reports). The callers
 * show no tag: numbered 1.
 */
public final class EnvelopeReceiveInfo extends AndroidMessage<EnvelopeReceiveInfo, EnvelopeReceiveInfo.Builder> {
  public static final ProtoAdapter<EnvelopeReceiveInfo> ADAPTER = new ProtoAdapter_EnvelopeReceiveInfo();

  public static final Parcelable.Creator<EnvelopeReceiveInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_RECEIVE_AMOUNT = 0L;

  /**
   * Encoded with the INT64 adapter as a plain varint, so a negative amount takes ten bytes on the
   * wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long receive_amount;

  public EnvelopeReceiveInfo(Long receive_amount) {
    this(receive_amount, ByteString.EMPTY);
  }

  public EnvelopeReceiveInfo(Long receive_amount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given, including null.
    this.receive_amount = receive_amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.receive_amount = receive_amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeReceiveInfo)) return false;
    EnvelopeReceiveInfo o = (EnvelopeReceiveInfo) other;
    // Long values compare with equals, so two different boxed instances of 5 are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(receive_amount, o.receive_amount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For example, receive_amount 5 and no unknown bytes give emptyHash * 37 + 5, since
      // Long.hashCode of 5 is 5.
      result = result * 37 + (receive_amount != null ? receive_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A null amount prints EnvelopeReceiveInfo{}, and 5 prints
    // EnvelopeReceiveInfo{receive_amount=5}.
    if (receive_amount != null) builder.append(", receive_amount=").append(receive_amount);
    return builder.replace(0, 2, "EnvelopeReceiveInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeReceiveInfo, Builder> {
    public Long receive_amount;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      receive_amount = DEFAULT_RECEIVE_AMOUNT;
    }

    public Builder receive_amount(Long receive_amount) {
      this.receive_amount = receive_amount;
      return this;
    }

    @Override
    public EnvelopeReceiveInfo build() {
      return new EnvelopeReceiveInfo(receive_amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeReceiveInfo extends ProtoAdapter<EnvelopeReceiveInfo> {
    public ProtoAdapter_EnvelopeReceiveInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeReceiveInfo.class);
    }

    @Override
    public int encodedSize(EnvelopeReceiveInfo value) {
      // Tag 1 takes one tag byte plus the varint length of the amount, then the unknown bytes are
      // added. For example, an amount of 5 takes 2 bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.receive_amount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeReceiveInfo value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.receive_amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeReceiveInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 keeps the last amount read.
          case 1: builder.receive_amount(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the tags other than 1 skipped above, so that they survive re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeReceiveInfo redact(EnvelopeReceiveInfo value) {
      // receive_amount is kept; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
