/*
 * A Wire protobuf message with no declared fields. The adapter reads every tag into unknown bytes
 * and writes those bytes back unchanged, so a reply keeps any content it carries without this
 * class reading it. newBuilder and build pass the bytes between message and builder. CREATOR
 * parcels through the same adapter.
 */
package edu.drariza.room;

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

public final class ExitRoomResponse extends AndroidMessage<ExitRoomResponse, ExitRoomResponse.Builder> {
  public static final ProtoAdapter<ExitRoomResponse> ADAPTER = new ProtoAdapter_ExitRoomResponse();

  public static final Parcelable.Creator<ExitRoomResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public ExitRoomResponse() {
    this(ByteString.EMPTY);
  }

  public ExitRoomResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts with this message's unknown bytes, so build() on it right away gives an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExitRoomResponse)) return false;
    ExitRoomResponse o = (ExitRoomResponse) other;
    // Equality depends only on the unknown bytes, so two empty replies are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A real hash of 0 cannot be told apart from "not cached" and is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field text is ever appended, so the output is always "ExitRoomResponse{}".
    return builder.replace(0, 2, "ExitRoomResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ExitRoomResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public ExitRoomResponse build() {
      return new ExitRoomResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ExitRoomResponse extends ProtoAdapter<ExitRoomResponse> {
    public ProtoAdapter_ExitRoomResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ExitRoomResponse.class);
    }

    @Override
    public int encodedSize(ExitRoomResponse value) {
      // The size is the length of the kept unknown bytes, which is exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExitRoomResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExitRoomResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag up to the end marker -1 reaches default and is recorded for re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This closes the scope opened by beginMessage and moves the recorded bytes into the
      // builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ExitRoomResponse redact(ExitRoomResponse value) {
      // Clearing the unknown bytes leaves nothing, so the result equals new ExitRoomResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
