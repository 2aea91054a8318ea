/*
 * A Wire protobuf message with no declared fields, usable as an Android Parcelable. It holds only
 * the unknown-field bytes it was decoded or built with. Its adapter reads every tag as unknown and
 * writes those bytes back unchanged, so data it does not model passes through a decode and
 * re-encode intact. Equality, hashing, toString and redaction all work from that single byte
 * string, and every path to an instance goes through the constructor that passes the bytes to the
 * base class.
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
 * The answer to a posted chat message. No caller reads or sets a field of it yet, so it carries none.
 */
public final class PostMessageResponse extends AndroidMessage<PostMessageResponse, PostMessageResponse.Builder> {
  /**
   * Declared before CREATOR because newCreator reads it while the class initializes; the other
   * order would hand it null.
   */
  public static final ProtoAdapter<PostMessageResponse> ADAPTER = new ProtoAdapter_PostMessageResponse();

  /**
   * Parcel support: the Parcel's bytes are decoded through ADAPTER.
   */
  public static final Parcelable.Creator<PostMessageResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public PostMessageResponse() {
    // Starts with no unknown bytes, giving the same value that decoding an empty input yields.
    this(ByteString.EMPTY);
  }

  public PostMessageResponse(ByteString unknownFields) {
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
    // Only the unknown bytes can differ, so they alone decide equality.
    if (other == this) return true;
    if (!(other instanceof PostMessageResponse)) return false;
    PostMessageResponse o = (PostMessageResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached zero means not computed yet, so a true hash of zero is recalculated each call.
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
    // Nothing is appended first, so replace only inserts the prefix, and the output is always
    // "PostMessageResponse{}".
    return builder.replace(0, 2, "PostMessageResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostMessageResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public PostMessageResponse build() {
      return new PostMessageResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostMessageResponse extends ProtoAdapter<PostMessageResponse> {
    public ProtoAdapter_PostMessageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PostMessageResponse.class);
    }

    @Override
    public int encodedSize(PostMessageResponse value) {
      // Encode writes nothing but these bytes, so the size is their length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostMessageResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostMessageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this nested message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No tag is known here, so each field is skipped and buffered for later re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened with the token and attaches every skipped field to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PostMessageResponse redact(PostMessageResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes yields the default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
