/*
 * A Wire protobuf message that declares no fields, so its whole content is the unknown-field bytes
 * it was built or decoded with. The nested adapter buffers every incoming tag as unknown and
 * writes those bytes back unchanged, so decoding then re-encoding keeps whatever a sender put in.
 * newBuilder and build pass the same bytes between instances.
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
 * The result of a follow-reading submission. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowSubmitResponse extends AndroidMessage<FollowSubmitResponse, FollowSubmitResponse.Builder> {
  /**
   * Single adapter shared by the constructors, by CREATOR for parceling and by callers that encode
   * or decode; built instances are immutable.
   */
  public static final ProtoAdapter<FollowSubmitResponse> ADAPTER = new ProtoAdapter_FollowSubmitResponse();

  public static final Parcelable.Creator<FollowSubmitResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowSubmitResponse() {
    this(ByteString.EMPTY);
  }

  public FollowSubmitResponse(ByteString unknownFields) {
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
    if (!(other instanceof FollowSubmitResponse)) return false;
    FollowSubmitResponse o = (FollowSubmitResponse) other;
    // With no declared fields, equality rests on the unknown-field bytes alone, so any two default
    // instances are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result and 0 means not yet computed; a hash that
    // really is 0 is simply recomputed on every call.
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
    // The builder is empty, so replacing the range 0 to 2 only inserts the prefix and the result
    // is always "FollowSubmitResponse{}"; unknown fields never appear.
    return builder.replace(0, 2, "FollowSubmitResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowSubmitResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowSubmitResponse build() {
      return new FollowSubmitResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowSubmitResponse extends ProtoAdapter<FollowSubmitResponse> {
    public ProtoAdapter_FollowSubmitResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FollowSubmitResponse.class);
    }

    @Override
    public int encodedSize(FollowSubmitResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowSubmitResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowSubmitResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; each tag falls to the default
      // branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must come back here to close this nesting level and collect
      // the buffered fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowSubmitResponse redact(FollowSubmitResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves nothing, so the redacted copy equals a default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
