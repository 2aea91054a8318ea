/*
 * A protobuf message with no declared fields whose only content is the unknown-field bytes it was
 * built or decoded with. Decoding routes every tag into those bytes through the Builder, encoding
 * writes them back unchanged, and equality and hashing compare them, so unrecognized data survives
 * a round trip.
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

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for the chat history of a room. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetChatHistoryRequest extends AndroidMessage<GetChatHistoryRequest, GetChatHistoryRequest.Builder> {
  public static final ProtoAdapter<GetChatHistoryRequest> ADAPTER = new ProtoAdapter_GetChatHistoryRequest();

  /**
   * Static fields initialize in textual order, so ADAPTER must stay above this line or the creator
   * would be built from null.
   */
  public static final Parcelable.Creator<GetChatHistoryRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetChatHistoryRequest() {
    this(ByteString.EMPTY);
  }

  public GetChatHistoryRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetChatHistoryRequest)) return false;
    GetChatHistoryRequest o = (GetChatHistoryRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, and 0 means not yet computed, so a hash that
    // is really 0 is recomputed on each call.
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
    // Replacing chars 0 to 2 of an empty builder clamps to its length, so the result is always
    // "GetChatHistoryRequest{}".
    return builder.replace(0, 2, "GetChatHistoryRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetChatHistoryRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetChatHistoryRequest build() {
      return new GetChatHistoryRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetChatHistoryRequest extends ProtoAdapter<GetChatHistoryRequest> {
    public ProtoAdapter_GetChatHistoryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetChatHistoryRequest.class);
    }

    @Override
    public int encodedSize(GetChatHistoryRequest value) {
      // This matches encode, which writes exactly these bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetChatHistoryRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetChatHistoryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields after the loop, which
      // returns the fields buffered by readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetChatHistoryRequest redact(GetChatHistoryRequest value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction leaves a message equal to new GetChatHistoryRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
