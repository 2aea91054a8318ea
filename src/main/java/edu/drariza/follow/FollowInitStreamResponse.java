/*
 * A protobuf message with no declared fields, kept entirely as unknown-field bytes. Decoding feeds
 * every tag into the builder's unknown-field buffer, build() turns that buffer into the message,
 * and encoding writes it straight back, so a round trip keeps the fields. Parceling goes through
 * the same adapter. The builder, equals and hashCode each handle only that buffer.
 */
package edu.drariza.follow;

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
 * The answer to FollowInitStreamRequest. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowInitStreamResponse extends AndroidMessage<FollowInitStreamResponse, FollowInitStreamResponse.Builder> {
  /**
   * CREATOR is built from this field, so this declaration must come before it or CREATOR would see
   * null.
   */
  public static final ProtoAdapter<FollowInitStreamResponse> ADAPTER = new ProtoAdapter_FollowInitStreamResponse();

  /**
   * Parcels use ADAPTER, so they carry the message's proto encoding.
   */
  public static final Parcelable.Creator<FollowInitStreamResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowInitStreamResponse() {
    // Starts from an empty buffer, so this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public FollowInitStreamResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields is what keeps newBuilder().build() equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowInitStreamResponse)) return false;
    FollowInitStreamResponse o = (FollowInitStreamResponse) other;
    // With no declared fields, comparing the unknown-field buffers settles equality.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached after the first call; because 0 also means "unset", a genuine 0 is recomputed each
    // time.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace(0, 2, …) on an empty StringBuilder clamps the end to 0 and inserts the name, so the
    // output is "FollowInitStreamResponse{}".
    return builder.replace(0, 2, "FollowInitStreamResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowInitStreamResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowInitStreamResponse build() {
      // Turns the collected unknown fields into the new message's only content.
      return new FollowInitStreamResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowInitStreamResponse extends ProtoAdapter<FollowInitStreamResponse> {
    public ProtoAdapter_FollowInitStreamResponse() {
      // Tells enclosing messages to write this one length-prefixed.
      super(FieldEncoding.LENGTH_DELIMITED, FollowInitStreamResponse.class);
    }

    @Override
    public int encodedSize(FollowInitStreamResponse value) {
      // Has to equal what encode writes; an empty message gives 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowInitStreamResponse value) throws IOException {
      // The raw unknown-field buffer is written as is and makes up the whole message.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowInitStreamResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag returns -1; every tag falls to the default case and is stored.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message with the token from beginMessage and returns all fields the loop kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowInitStreamResponse redact(FollowInitStreamResponse value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown ones leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
