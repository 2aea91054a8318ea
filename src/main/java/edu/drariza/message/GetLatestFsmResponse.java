/*
 * Wraps one optional Fsm, the room's newest state machine, in a Wire protobuf message. The adapter
 * writes it under tag 1 as a nested length-delimited record and reads it back through Fsm.ADAPTER.
 * Unknown tags are carried along as raw bytes.
 */
package edu.drariza.message;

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
import edu.drariza.common.Fsm;

import okio.ByteString;

/**
 * The room's newest state machine. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetLatestFsmResponse extends AndroidMessage<GetLatestFsmResponse, GetLatestFsmResponse.Builder> {
  public static final ProtoAdapter<GetLatestFsmResponse> ADAPTER = new ProtoAdapter_GetLatestFsmResponse();

  public static final Parcelable.Creator<GetLatestFsmResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Has no default value. A response whose bytes lack tag 1 decodes with this field null, so
   * callers must check it before use.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.Fsm#ADAPTER"
  )
  public final Fsm latest_fsm;

  public GetLatestFsmResponse(Fsm latest_fsm) {
    this(latest_fsm, ByteString.EMPTY);
  }

  public GetLatestFsmResponse(Fsm latest_fsm, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latest_fsm = latest_fsm;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latest_fsm = latest_fsm;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLatestFsmResponse)) return false;
    GetLatestFsmResponse o = (GetLatestFsmResponse) other;
    // Internal.equals compares the nested Fsm values while allowing null on either side. It uses
    // the Fsm's own equals, not identity.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latest_fsm, o.latest_fsm);
  }

  @Override
  public int hashCode() {
    // Uses the same cache rule as the other messages: 0 means not yet computed. The nested Fsm's
    // hash is folded in, so it is computed when this hash is first asked for.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latest_fsm != null ? latest_fsm.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latest_fsm != null) builder.append(", latest_fsm=").append(latest_fsm);
    return builder.replace(0, 2, "GetLatestFsmResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLatestFsmResponse, Builder> {
    public Fsm latest_fsm;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder latest_fsm(Fsm latest_fsm) {
      this.latest_fsm = latest_fsm;
      return this;
    }

    @Override
    public GetLatestFsmResponse build() {
      return new GetLatestFsmResponse(latest_fsm, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLatestFsmResponse extends ProtoAdapter<GetLatestFsmResponse> {
    public ProtoAdapter_GetLatestFsmResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLatestFsmResponse.class);
    }

    @Override
    public int encodedSize(GetLatestFsmResponse value) {
      // Fsm.ADAPTER counts the nested message's bytes plus its tag and length prefix. A null
      // latest_fsm adds nothing.
      return Fsm.ADAPTER.encodedSizeWithTag(1, value.latest_fsm)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLatestFsmResponse value) throws IOException {
      Fsm.ADAPTER.encodeWithTag(writer, 1, value.latest_fsm);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLatestFsmResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Fsm.ADAPTER.decode reads only the length-delimited slice for this tag. If tag 1
          // appears twice, the second Fsm replaces the first.
          case 1: builder.latest_fsm(Fsm.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLatestFsmResponse redact(GetLatestFsmResponse value) {
      Builder builder = value.newBuilder();
      // Redacts the nested Fsm through its own adapter, so fields marked redacted inside it are
      // cleared as well. Unknown fields at this level are dropped.
      if (builder.latest_fsm != null) builder.latest_fsm = Fsm.ADAPTER.redact(builder.latest_fsm);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
