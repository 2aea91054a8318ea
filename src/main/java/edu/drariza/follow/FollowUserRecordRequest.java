/*
 * A field-less Wire protobuf message whose only content is the unknown-field bytes it carries.
 * Decoding routes every tag into those bytes, encoding writes them back verbatim, and equality,
 * hashing and the builder all work on that one byte string, so data from a sender with more fields
 * survives a round trip.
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
 * Asks for the user's last follow-reading record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowUserRecordRequest extends AndroidMessage<FollowUserRecordRequest, FollowUserRecordRequest.Builder> {
  public static final ProtoAdapter<FollowUserRecordRequest> ADAPTER = new ProtoAdapter_FollowUserRecordRequest();

  public static final Parcelable.Creator<FollowUserRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowUserRecordRequest() {
    // The default instance has an empty unknown-field set, which is also what an empty encoded
    // payload decodes to.
    this(ByteString.EMPTY);
  }

  public FollowUserRecordRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes means build() on an untouched builder yields a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowUserRecordRequest)) return false;
    FollowUserRecordRequest o = (FollowUserRecordRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caching in the inherited field is sound only because the message never changes after
    // construction; 0 marks the cache as empty.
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
    // No field ever appends text, so the replace just inserts the prefix and the output is
    // "FollowUserRecordRequest{}".
    return builder.replace(0, 2, "FollowUserRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowUserRecordRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowUserRecordRequest build() {
      return new FollowUserRecordRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowUserRecordRequest extends ProtoAdapter<FollowUserRecordRequest> {
    public ProtoAdapter_FollowUserRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, FollowUserRecordRequest.class);
    }

    @Override
    public int encodedSize(FollowUserRecordRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowUserRecordRequest value) throws IOException {
      // Writes the preserved bytes verbatim; their length is exactly what encodedSize reports, and
      // the two must stay in step.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowUserRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Skips this field's value and buffers it under its tag until
            // endMessageAndGetUnknownFields hands the buffer back.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowUserRecordRequest redact(FollowUserRecordRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // With the unknown bytes cleared, the redacted result is always an empty message.
      return builder.build();
    }
  }
}
