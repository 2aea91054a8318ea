/*
 * Holds a chat-history reply that declares no fields of its own, so the only state it carries is
 * the unknown-field bytes read off the wire. On decode, ProtoAdapter_GetChatHistoryResponse sends
 * every tag to the reader's unknown-field store. On encode it writes those bytes back unchanged,
 * so a reply keeps its bytes through a decode and encode. Builder, newBuilder, equals and hashCode
 * all work only on that byte string.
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
 * The chat history of a room. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetChatHistoryResponse extends AndroidMessage<GetChatHistoryResponse, GetChatHistoryResponse.Builder> {
  public static final ProtoAdapter<GetChatHistoryResponse> ADAPTER = new ProtoAdapter_GetChatHistoryResponse();

  /**
   * Lets the message cross a Parcel through ADAPTER. ADAPTER must already be set when this runs,
   * which its earlier place among the static fields ensures.
   */
  public static final Parcelable.Creator<GetChatHistoryResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetChatHistoryResponse() {
    // Uses ByteString.EMPTY, so every instance made this way has no unknown bytes and equals every
    // other one.
    this(ByteString.EMPTY);
  }

  public GetChatHistoryResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetChatHistoryResponse)) return false;
    GetChatHistoryResponse o = (GetChatHistoryResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed. A message
    // whose hash really comes out as 0 is therefore rehashed on each call.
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
    // Nothing is ever appended, so replace on the empty builder clamps its end to 0 and only
    // inserts the prefix. The result is always GetChatHistoryResponse{}.
    return builder.replace(0, 2, "GetChatHistoryResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetChatHistoryResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetChatHistoryResponse build() {
      return new GetChatHistoryResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetChatHistoryResponse extends ProtoAdapter<GetChatHistoryResponse> {
    public ProtoAdapter_GetChatHistoryResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetChatHistoryResponse.class);
    }

    @Override
    public int encodedSize(GetChatHistoryResponse value) {
      // The size is only the length of the unknown bytes, so a message built with none encodes to
      // zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetChatHistoryResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetChatHistoryResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Every tag went to readUnknownField, so the bytes collected since beginMessage make up the
      // whole body.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetChatHistoryResponse redact(GetChatHistoryResponse value) {
      // With no declared fields, clearing the unknown bytes leaves an empty message, equal to new
      // GetChatHistoryResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
