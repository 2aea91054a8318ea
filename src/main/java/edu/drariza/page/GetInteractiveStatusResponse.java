/*
 * Holds a seq id and an InteractiveStatusInfo as an immutable protobuf message, and turns it into
 * bytes and back through ADAPTER. Decoding reads each tag into a Builder whose seq_id starts at 0.
 * build() then hands the fields and any kept unknown bytes to the constructor, and newBuilder goes
 * the other way when a copy must be edited. equals and hashCode weigh the unknown bytes along with
 * both fields, while toString shows only the fields.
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
 * The interactive status of a page and its seq id. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetInteractiveStatusResponse extends AndroidMessage<GetInteractiveStatusResponse, GetInteractiveStatusResponse.Builder> {
  public static final ProtoAdapter<GetInteractiveStatusResponse> ADAPTER = new ProtoAdapter_GetInteractiveStatusResponse();

  /**
   * CREATOR is built from ADAPTER, so ADAPTER must stay declared above it: static fields
   * initialise in text order, and a later ADAPTER would still be null here.
   */
  public static final Parcelable.Creator<GetInteractiveStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only the builder starts from this value; a message made through the constructor can still hold
   * a null seq_id.
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.InteractiveStatusInfo#ADAPTER"
  )
  public final InteractiveStatusInfo status;

  public GetInteractiveStatusResponse(Long seq_id, InteractiveStatusInfo status) {
    this(seq_id, status, ByteString.EMPTY);
  }

  public GetInteractiveStatusResponse(Long seq_id, InteractiveStatusInfo status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetInteractiveStatusResponse)) return false;
    GetInteractiveStatusResponse o = (GetInteractiveStatusResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the message's hashCode field, and 0 there means it is not yet
    // computed. A combined value that happens to be 0 is therefore worked out again on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", ", and the replace below swaps those first two
    // characters for the class prefix. For example, seq_id 5 with no status gives
    // GetInteractiveStatusResponse{seq_id=5}.
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "GetInteractiveStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetInteractiveStatusResponse, Builder> {
    public Long seq_id;

    public InteractiveStatusInfo status;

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

    public Builder status(InteractiveStatusInfo status) {
      this.status = status;
      return this;
    }

    @Override
    public GetInteractiveStatusResponse build() {
      return new GetInteractiveStatusResponse(seq_id, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetInteractiveStatusResponse extends ProtoAdapter<GetInteractiveStatusResponse> {
    public ProtoAdapter_GetInteractiveStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetInteractiveStatusResponse.class);
    }

    @Override
    public int encodedSize(GetInteractiveStatusResponse value) {
      // This must match the byte count encode writes, because an enclosing message uses it as the
      // length prefix. A seq_id of 300 costs one tag byte plus a two-byte varint, 3 bytes in all.
      // Only a null field costs 0, so a seq_id of 0 still costs 2.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq_id)
          + InteractiveStatusInfo.ADAPTER.encodedSizeWithTag(2, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetInteractiveStatusResponse value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq_id);
      InteractiveStatusInfo.ADAPTER.encodeWithTag(writer, 2, value.status);
      // Unknown bytes go last, so a message decoded from a sender with more fields re-encodes with
      // those fields intact.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetInteractiveStatusResponse decode(ProtoReader reader) throws IOException {
      // Starting from a fresh builder means a field missing from the input keeps its default:
      // seq_id becomes 0 and status stays null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.status(InteractiveStatusInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must come back here after the loop, which returns the bytes
      // gathered by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetInteractiveStatusResponse redact(GetInteractiveStatusResponse value) {
      // Only unknown fields are dropped; seq_id and the nested status pass through as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
