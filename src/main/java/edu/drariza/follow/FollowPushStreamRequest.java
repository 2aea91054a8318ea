/*
 * A protobuf message that declares no fields and carries all its content as unknown-field bytes.
 * The Wire adapter reads every tag into that buffer and writes the buffer back unchanged, so
 * decode then encode keeps any fields sent. The Android Parcelable creator is built on the
 * adapter. Builder, equals and hashCode depend on the buffer alone.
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
 * Pushes a part of a follow-reading audio stream. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowPushStreamRequest extends AndroidMessage<FollowPushStreamRequest, FollowPushStreamRequest.Builder> {
  /**
   * Stays above CREATOR because static fields initialize top to bottom and CREATOR needs this
   * value.
   */
  public static final ProtoAdapter<FollowPushStreamRequest> ADAPTER = new ProtoAdapter_FollowPushStreamRequest();

  /**
   * Parcels are written and read through ADAPTER's proto encoding.
   */
  public static final Parcelable.Creator<FollowPushStreamRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowPushStreamRequest() {
    // Empty unknown fields: encodedSize is 0 and toString gives "FollowPushStreamRequest{}".
    this(ByteString.EMPTY);
  }

  public FollowPushStreamRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Passes the current unknown fields on, so build() returns a message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof is false for null, so null is rejected here.
    if (!(other instanceof FollowPushStreamRequest)) return false;
    FollowPushStreamRequest o = (FollowPushStreamRequest) other;
    // Only the unknown-field bytes exist to compare.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 stands for "not cached", so a buffer whose hash is 0 is hashed again on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The StringBuilder is empty, so replace inserts the name and the closing brace is appended
    // after it.
    return builder.replace(0, 2, "FollowPushStreamRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowPushStreamRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowPushStreamRequest build() {
      // buildUnknownFields returns everything added through addUnknownFields, which becomes the
      // message content.
      return new FollowPushStreamRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowPushStreamRequest extends ProtoAdapter<FollowPushStreamRequest> {
    public ProtoAdapter_FollowPushStreamRequest() {
      // Length-delimited: when nested, these bytes are written after a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, FollowPushStreamRequest.class);
    }

    @Override
    public int encodedSize(FollowPushStreamRequest value) {
      // Must match encode; a 7-byte buffer reports 7.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowPushStreamRequest value) throws IOException {
      // Writes the buffer verbatim, since no declared fields exist to encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowPushStreamRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 from nextTag marks the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // As the only branch, this keeps every tag as an unknown field.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop and use the token from beginMessage; it yields the kept fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowPushStreamRequest redact(FollowPushStreamRequest value) {
      Builder builder = value.newBuilder();
      // Removes all unknown bytes, which is everything the message holds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
