/*
 * A protobuf message that declares no fields, so everything it receives is held as unknown-field
 * bytes. The Wire adapter's decode loop stores each tag in the builder, build() wraps the result,
 * and encode writes that same buffer back, so fields pass through a decode and encode. The
 * Parcelable creator reuses the adapter. Equality and hashing look only at the buffer.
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
 * Starts a follow-reading audio stream. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowInitStreamRequest extends AndroidMessage<FollowInitStreamRequest, FollowInitStreamRequest.Builder> {
  /**
   * Static fields initialize in declaration order, and CREATOR reads this one, so it has to come
   * first.
   */
  public static final ProtoAdapter<FollowInitStreamRequest> ADAPTER = new ProtoAdapter_FollowInitStreamRequest();

  /**
   * A parcel holds the encoding produced by ADAPTER and is decoded with it.
   */
  public static final Parcelable.Creator<FollowInitStreamRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowInitStreamRequest() {
    // ByteString.EMPTY gives an instance that encodes to zero bytes and prints
    // "FollowInitStreamRequest{}".
    this(ByteString.EMPTY);
  }

  public FollowInitStreamRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Without copying the unknown fields, a message rebuilt from this builder would come back
    // empty.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // Returns false for null as well as for other types.
    if (!(other instanceof FollowInitStreamRequest)) return false;
    FollowInitStreamRequest o = (FollowInitStreamRequest) other;
    // The buffer is the only state, so equal bytes mean equal messages.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored 0 counts as "not computed", so a buffer hashing to 0 is hashed again on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace clamps end 2 to 0 and just inserts the text before the
    // closing brace.
    return builder.replace(0, 2, "FollowInitStreamRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowInitStreamRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowInitStreamRequest build() {
      // The buffer collected by addUnknownFields becomes this message's entire content.
      return new FollowInitStreamRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowInitStreamRequest extends ProtoAdapter<FollowInitStreamRequest> {
    public ProtoAdapter_FollowInitStreamRequest() {
      // Length-delimited encoding makes a parent message prefix these bytes with their length.
      super(FieldEncoding.LENGTH_DELIMITED, FollowInitStreamRequest.class);
    }

    @Override
    public int encodedSize(FollowInitStreamRequest value) {
      // Reports the same count that encode writes; a 3-byte buffer gives 3.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowInitStreamRequest value) throws IOException {
      // Writes the unknown-field bytes as they are, adding no tag or length.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowInitStreamRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message and ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The default case is the only one, so every tag is saved rather than skipped.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop and pass the token from beginMessage; it returns the fields saved
      // since then.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowInitStreamRequest redact(FollowInitStreamRequest value) {
      Builder builder = value.newBuilder();
      // Redaction empties the buffer, which here removes the message's whole content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
