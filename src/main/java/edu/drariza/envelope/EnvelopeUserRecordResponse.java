/*
 * Holds a Boolean has_received at tag 1 and a nested EnvelopeReceiveInfo at tag 2 as a Wire
 * protobuf message. The adapter hands the nested field to EnvelopeReceiveInfo.ADAPTER for sizing,
 * writing, reading and redaction, and writes unknown bytes after both known tags. The builder,
 * equals, hashCode and toString each cover both fields plus the unknown bytes.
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
 * The user's red envelope record: whether the user received the envelope and what. The callers
 * show no tags: the fields are numbered in declaration order.
 */
public final class EnvelopeUserRecordResponse extends AndroidMessage<EnvelopeUserRecordResponse, EnvelopeUserRecordResponse.Builder> {
  /**
   * ADAPTER is also named in the WireField annotations and used by CREATOR below, so it must be
   * initialised first.
   */
  public static final ProtoAdapter<EnvelopeUserRecordResponse> ADAPTER = new ProtoAdapter_EnvelopeUserRecordResponse();

  public static final Parcelable.Creator<EnvelopeUserRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only has_received has a default; envelope_receive_info has none, so it stays null unless set.
   */
  public static final Boolean DEFAULT_HAS_RECEIVED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_received;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.envelope.EnvelopeReceiveInfo#ADAPTER"
  )
  public final EnvelopeReceiveInfo envelope_receive_info;

  /**
   * Both arguments may be null; a null field is skipped on encode and adds nothing to encodedSize.
   */
  public EnvelopeUserRecordResponse(Boolean has_received, EnvelopeReceiveInfo envelope_receive_info) {
    this(has_received, envelope_receive_info, ByteString.EMPTY);
  }

  public EnvelopeUserRecordResponse(Boolean has_received, EnvelopeReceiveInfo envelope_receive_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_received = has_received;
    this.envelope_receive_info = envelope_receive_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.has_received = has_received;
    builder.envelope_receive_info = envelope_receive_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeUserRecordResponse)) return false;
    EnvelopeUserRecordResponse o = (EnvelopeUserRecordResponse) other;
    // The nested field is compared with Internal.equals, which handles null and otherwise uses
    // EnvelopeReceiveInfo's own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(has_received, o.has_received)
        && Internal.equals(envelope_receive_info, o.envelope_receive_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds each field in as result * 37 plus its hash, 0 for null; the nested message
      // contributes its own hash.
      result = result * 37 + (has_received != null ? has_received.hashCode() : 0);
      result = result * 37 + (envelope_receive_info != null ? envelope_receive_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (has_received != null) builder.append(", has_received=").append(has_received);
    // The nested message is appended through its own toString, so for has_received=false and a
    // null info the output is "EnvelopeUserRecordResponse{has_received=false}".
    if (envelope_receive_info != null) builder.append(", envelope_receive_info=").append(envelope_receive_info);
    return builder.replace(0, 2, "EnvelopeUserRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeUserRecordResponse, Builder> {
    public Boolean has_received;

    public EnvelopeReceiveInfo envelope_receive_info;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // After decoding, a missing tag 1 reads as false while a missing tag 2 leaves
      // envelope_receive_info null, so callers must null-check the nested field but may unbox
      // has_received.
      has_received = DEFAULT_HAS_RECEIVED;
    }

    public Builder has_received(Boolean has_received) {
      this.has_received = has_received;
      return this;
    }

    public Builder envelope_receive_info(EnvelopeReceiveInfo envelope_receive_info) {
      this.envelope_receive_info = envelope_receive_info;
      return this;
    }

    @Override
    public EnvelopeUserRecordResponse build() {
      return new EnvelopeUserRecordResponse(has_received, envelope_receive_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeUserRecordResponse extends ProtoAdapter<EnvelopeUserRecordResponse> {
    public ProtoAdapter_EnvelopeUserRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeUserRecordResponse.class);
    }

    @Override
    public int encodedSize(EnvelopeUserRecordResponse value) {
      // Must equal the bytes encode writes; the nested adapter reports the size of tag 2 including
      // its own content, and a null info adds nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_received)
          + EnvelopeReceiveInfo.ADAPTER.encodedSizeWithTag(2, value.envelope_receive_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeUserRecordResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_received);
      // The nested message is written through its own adapter, so any unknown bytes inside it
      // travel with it.
      EnvelopeReceiveInfo.ADAPTER.encodeWithTag(writer, 2, value.envelope_receive_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeUserRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.has_received(ProtoAdapter.BOOL.decode(reader)); break;
          // A second tag 2 replaces the first nested value through the setter rather than merging
          // with it.
          case 2: builder.envelope_receive_info(EnvelopeReceiveInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes of this message are gathered only after the loop, separately from the nested
      // message's own unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeUserRecordResponse redact(EnvelopeUserRecordResponse value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before the outer unknown bytes are
      // cleared; the null check avoids passing null to redact. has_received is kept as is.
      if (builder.envelope_receive_info != null) builder.envelope_receive_info = EnvelopeReceiveInfo.ADAPTER.redact(builder.envelope_receive_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
