/*
 * An empty protobuf message for the Wire runtime on Android. It declares no fields, so its only
 * content is whatever unknown-field bytes it was built or decoded with. The nested adapter decodes
 * by collecting every incoming tag as unknown, and encodes by writing those same bytes back.
 * Fields from a sender with a larger schema therefore survive a decode and re-encode. Both
 * constructors and the builder end in the constructor that hands the bytes to the base class, and
 * equality, hashing and printing look only at those bytes.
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
 * Posts a chat message to the room. No caller reads or sets a field of it yet, so it carries none.
 */
public final class PostMessageRequest extends AndroidMessage<PostMessageRequest, PostMessageRequest.Builder> {
  /**
   * Shared codec. It must be initialized before CREATOR, which reads it during static
   * initialization, so it is declared first.
   */
  public static final ProtoAdapter<PostMessageRequest> ADAPTER = new ProtoAdapter_PostMessageRequest();

  /**
   * Lets Android rebuild the message from a Parcel by running its bytes through ADAPTER.
   */
  public static final Parcelable.Creator<PostMessageRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public PostMessageRequest() {
    this(ByteString.EMPTY);
  }

  public PostMessageRequest(ByteString unknownFields) {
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
    // With no declared fields, two instances are equal exactly when their unknown bytes match.
    if (other == this) return true;
    if (!(other instanceof PostMessageRequest)) return false;
    PostMessageRequest o = (PostMessageRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and zero means not yet computed. A message whose
    // real hash is zero recomputes it on every call.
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
    // The builder is empty, so replace(0, 2, ...) just inserts the name. The text is always
    // "PostMessageRequest{}", whatever unknown bytes are held.
    return builder.replace(0, 2, "PostMessageRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostMessageRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public PostMessageRequest build() {
      return new PostMessageRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostMessageRequest extends ProtoAdapter<PostMessageRequest> {
    public ProtoAdapter_PostMessageRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PostMessageRequest.class);
    }

    @Override
    public int encodedSize(PostMessageRequest value) {
      // Only the retained unknown bytes count, matching exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostMessageRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostMessageRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields below to close this nested
      // message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag ends up here; the reader keeps the field's raw bytes so they can be
            // re-emitted later.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostMessageRequest redact(PostMessageRequest value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes dropped nothing is left, so the redacted copy equals new
      // PostMessageRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
