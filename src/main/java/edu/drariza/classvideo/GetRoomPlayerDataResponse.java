/*
 * A Wire protobuf message with no declared fields that is also an Android Parcelable. It carries
 * only the unknown-field bytes it was constructed or decoded with. Decoding buffers each incoming
 * tag as unknown, and encoding writes the buffer back unchanged, so fields from a larger schema
 * pass through intact. All constructors and the builder end in the constructor that gives those
 * bytes to the base class, and equality, hashing and printing use nothing else.
 */
package edu.drariza.classvideo;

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
 * The room's player data. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetRoomPlayerDataResponse extends AndroidMessage<GetRoomPlayerDataResponse, GetRoomPlayerDataResponse.Builder> {
  /**
   * Declared ahead of CREATOR because newCreator reads it during class initialization.
   */
  public static final ProtoAdapter<GetRoomPlayerDataResponse> ADAPTER = new ProtoAdapter_GetRoomPlayerDataResponse();

  /**
   * Lets Android rebuild the message from a Parcel by decoding through ADAPTER.
   */
  public static final Parcelable.Creator<GetRoomPlayerDataResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetRoomPlayerDataResponse() {
    // No unknown bytes, the same value decoding an empty input yields.
    this(ByteString.EMPTY);
  }

  public GetRoomPlayerDataResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carrying the unknown bytes over means an unchanged builder rebuilds an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomPlayerDataResponse)) return false;
    GetRoomPlayerDataResponse o = (GetRoomPlayerDataResponse) other;
    // The unknown bytes are the only state, so they alone settle equality.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached zero means not yet computed, so a message whose real hash is zero recomputes it on
    // every call.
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
    // Nothing precedes the replace, which therefore only inserts the name; the text is always
    // "GetRoomPlayerDataResponse{}".
    return builder.replace(0, 2, "GetRoomPlayerDataResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomPlayerDataResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomPlayerDataResponse build() {
      // The bytes the builder gathered become the new instance's whole content.
      return new GetRoomPlayerDataResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomPlayerDataResponse extends ProtoAdapter<GetRoomPlayerDataResponse> {
    public ProtoAdapter_GetRoomPlayerDataResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomPlayerDataResponse.class);
    }

    @Override
    public int encodedSize(GetRoomPlayerDataResponse value) {
      // The size is the unknown byte count, which is all encode emits.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomPlayerDataResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomPlayerDataResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back below to close this nested message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every field is skipped here and its bytes are kept for writing out again.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomPlayerDataResponse redact(GetRoomPlayerDataResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves the default, empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
