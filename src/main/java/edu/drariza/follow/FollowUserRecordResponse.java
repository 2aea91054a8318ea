/*
 * A Wire protobuf message with no declared fields; everything it holds is the unknown-field byte
 * string passed in at construction or collected while decoding. The adapter buffers each tag it
 * reads and emits the bytes again on encode, and newBuilder seeds a builder with the same bytes so
 * build reproduces an equal instance.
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
 * The user's last follow-reading record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowUserRecordResponse extends AndroidMessage<FollowUserRecordResponse, FollowUserRecordResponse.Builder> {
  public static final ProtoAdapter<FollowUserRecordResponse> ADAPTER = new ProtoAdapter_FollowUserRecordResponse();

  /**
   * Parceling goes through ADAPTER, so a parceled instance is restored with its unknown bytes
   * intact.
   */
  public static final Parcelable.Creator<FollowUserRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowUserRecordResponse() {
    // An empty byte string gives the default instance, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public FollowUserRecordResponse(ByteString unknownFields) {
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
    if (!(other instanceof FollowUserRecordResponse)) return false;
    FollowUserRecordResponse o = (FollowUserRecordResponse) other;
    // Instances compare equal exactly when their unknown-field bytes match, because nothing else
    // is stored.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is computed once and kept in the inherited field; a computed value of 0 looks
    // uncached and is recalculated on each call.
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
    // Because nothing is appended, replace over 0 to 2 on an empty builder inserts the name and
    // the method always returns "FollowUserRecordResponse{}".
    return builder.replace(0, 2, "FollowUserRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowUserRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowUserRecordResponse build() {
      return new FollowUserRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowUserRecordResponse extends ProtoAdapter<FollowUserRecordResponse> {
    public ProtoAdapter_FollowUserRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FollowUserRecordResponse.class);
    }

    @Override
    public int encodedSize(FollowUserRecordResponse value) {
      // Only unknown bytes are written, so the size is their length; a default instance has size
      // 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowUserRecordResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowUserRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Passing back the token from beginMessage ends this message's nesting level and returns
      // every field skipped in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowUserRecordResponse redact(FollowUserRecordResponse value) {
      Builder builder = value.newBuilder();
      // Redaction leaves nothing behind, so any input maps to an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
